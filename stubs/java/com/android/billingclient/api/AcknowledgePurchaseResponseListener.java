/*
 * Plain stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (the billing library
 * is not served here): told that a purchase was acknowledged.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
