/*
 * Plain stand-in for the AppsFlyer purchase connector's InAppPurchaseValidationResult (the
 * connector is not served here): whether an in-app purchase was validated, with the purchase or
 * the failure data.
 */
package com.appsflyer.internal.models;

import androidx.annotation.Nullable;

public final class InAppPurchaseValidationResult {
    private final boolean success;
    private final Object productPurchase;
    private final Object failureData;

    public InAppPurchaseValidationResult(boolean success, @Nullable Object productPurchase,
                                         @Nullable Object failureData) {
        this.success = success;
        this.productPurchase = productPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    @Nullable
    public Object getProductPurchase() {
        return productPurchase;
    }

    @Nullable
    public Object getFailureData() {
        return failureData;
    }
}
