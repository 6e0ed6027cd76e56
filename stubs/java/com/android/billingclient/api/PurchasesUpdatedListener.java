/*
 * Plain stand-in for Google Play Billing's PurchasesUpdatedListener (the billing library is not
 * served here): told of the end of a purchase flow.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
