/*
 * Plain stand-in for the AppsFlyer purchase connector's SubscriptionValidationResult (the
 * connector is not served here): whether a subscription purchase was validated, with the purchase
 * or the failure data.
 */
package com.appsflyer.internal.models;

import androidx.annotation.Nullable;

public final class SubscriptionValidationResult {
    private final boolean success;
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, @Nullable Object subscriptionPurchase,
                                        @Nullable Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    @Nullable
    public Object getSubscriptionPurchase() {
        return subscriptionPurchase;
    }

    @Nullable
    public Object getFailureData() {
        return failureData;
    }
}
