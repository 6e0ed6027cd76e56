/*
 * Plain stand-in for the AppsFlyer purchase connector's PurchaseClient (the connector is not
 * served here). The builder keeps what it is given; startObservingTransactions watches nothing,
 * since the billing stand-in has no purchases, so no listener is ever called. No network.
 */
package com.appsflyer.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

/**
 * The builder's setters only keep their values in its own fields, and build passes none of them
 * on, so the client never uses any data source, listener or flag it was given.
 */
public final class PurchaseClient {
    private boolean observing;

    private PurchaseClient() {
    }

    public void startObservingTransactions() {
        observing = true;
    }

    public interface SubscriptionPurchaseEventDataSource {
        @NonNull
        Map<String, Object> onNewEvent(@NonNull List<?> purchaseEvents);
    }

    public interface InAppPurchaseEventDataSource {
        @NonNull
        Map<String, Object> onNewEvent(@NonNull List<?> purchaseEvents);
    }

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(@Nullable Map<String, SubscriptionValidationResult> result);

        void onFailure(@NonNull String result, @Nullable Throwable error);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(@Nullable Map<String, InAppPurchaseValidationResult> result);

        void onFailure(@NonNull String result, @Nullable Throwable error);
    }

    public static final class Builder {
        private boolean logSubscriptions;
        private boolean autoLogInApps;
        private boolean sandbox;
        private SubscriptionPurchaseEventDataSource subscriptionDataSource;
        private InAppPurchaseEventDataSource inAppDataSource;
        private SubscriptionPurchaseValidationResultListener subscriptionListener;
        private InAppPurchaseValidationResultListener inAppListener;

        /**
         * The context and store are ignored here, while the connector's builder builds its client
         * from them.
         */
        public Builder(@NonNull Context context, @NonNull Store store) {
        }

        @NonNull
        public Builder logSubscriptions(boolean logSubscriptions) {
            this.logSubscriptions = logSubscriptions;
            return this;
        }

        @NonNull
        public Builder autoLogInApps(boolean autoLogInApps) {
            this.autoLogInApps = autoLogInApps;
            return this;
        }

        @NonNull
        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        @NonNull
        public Builder setSubscriptionPurchaseEventDataSource(@NonNull SubscriptionPurchaseEventDataSource source) {
            this.subscriptionDataSource = source;
            return this;
        }

        @NonNull
        public Builder setInAppPurchaseEventDataSource(@NonNull InAppPurchaseEventDataSource source) {
            this.inAppDataSource = source;
            return this;
        }

        @NonNull
        public Builder setSubscriptionValidationResultListener(@NonNull SubscriptionPurchaseValidationResultListener l) {
            this.subscriptionListener = l;
            return this;
        }

        @NonNull
        public Builder setInAppValidationResultListener(@NonNull InAppPurchaseValidationResultListener l) {
            this.inAppListener = l;
            return this;
        }

        @NonNull
        public PurchaseClient build() {
            // The client it returns holds none of the builder's settings, where the connector's
            // build makes a client set up with them.
            return new PurchaseClient();
        }
    }
}
