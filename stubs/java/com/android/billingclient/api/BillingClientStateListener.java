/*
 * Plain stand-in for Google Play Billing's BillingClientStateListener (the billing library is not
 * served here): told when the connection is set up or lost.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
