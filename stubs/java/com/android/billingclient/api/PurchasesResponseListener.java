/*
 * Plain stand-in for Google Play Billing's PurchasesResponseListener (the billing library is not
 * served here): given the answer to a purchases query.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
