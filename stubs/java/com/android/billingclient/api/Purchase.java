/*
 * Plain stand-in for Google Play Billing's Purchase (the billing library is not served here): an
 * owned product with its order id and purchase token. Only BillingClient's test-only paid mode
 * makes one.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final List<String> products;
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(String orderId, String productId, String purchaseToken) {
        this.orderId = orderId;
        this.products = Collections.singletonList(productId);
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public String getOrderId() {
        return orderId;
    }

    @NonNull
    public List<String> getProducts() {
        return products;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }
}
