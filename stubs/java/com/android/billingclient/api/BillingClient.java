/*
 * Plain stand-in for Google Play Billing's BillingClient (the billing library is not served here).
 * It answers UNPAID: the connection sets up at once, no purchase exists (purchase queries give an
 * empty list), every purchase flow ends as USER_CANCELED through the PurchasesUpdatedListener, and
 * product details queries give back each product asked for, with a plain price. Answers arrive on
 * the main looper, as the library's do. No network, no Play Store.
 *
 * setPaidForTests is for tests only: it makes one product owned and lets purchase flows succeed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The price every product details answer carries. */
    static final String PLAIN_PRICE = "$9.99";

    /** Purchases that exist; empty unless a test turned paid mode on. */
    private static final List<Purchase> ownedForTests = new ArrayList<>();
    private static final List<String> ownedTypesForTests = new ArrayList<>();
    private static volatile boolean paidForTests = false;

    /**
     * For tests only. With a non-null productId the stand-in turns paid: a purchase of that
     * product (of productType) exists and every purchase flow succeeds with a purchase token.
     * With null it goes back to unpaid and forgets every purchase.
     */
    public static synchronized void setPaidForTests(@Nullable String productType, @Nullable String productId) {
        ownedForTests.clear();
        ownedTypesForTests.clear();
        paidForTests = productId != null;
        if (productId != null) {
            addOwned(productType == null ? ProductType.SUBS : productType, productId);
        }
    }

    private static synchronized Purchase addOwned(String productType, String productId) {
        int n = ownedForTests.size();
        Purchase purchase = new Purchase("GPA.0000-0000-0000-" + (10000 + n),
                productId, "stub-purchase-token-" + productId + "-" + n);
        ownedForTests.add(purchase);
        ownedTypesForTests.add(productType);
        return purchase;
    }

    private static synchronized List<Purchase> ownedOfType(String productType) {
        List<Purchase> out = new ArrayList<>();
        for (int i = 0; i < ownedForTests.size(); i++) {
            if (ownedTypesForTests.get(i).equals(productType)) {
                out.add(ownedForTests.get(i));
            }
        }
        return out;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType, PLAIN_PRICE));
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<Purchase> purchases = ownedOfType(params.productType);
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Shows nothing. Unpaid, the flow ends as USER_CANCELED; in the test-only paid mode it ends OK
     * with a new purchase of the product asked for.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParams.isEmpty() || params.productDetailsParams.get(0).productDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product details");
        }
        ProductDetails details = params.productDetailsParams.get(0).productDetails;
        if (paidForTests) {
            Purchase purchase = addOwned(details.getProductType(), details.getProductId());
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : ownedForTests) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.setAcknowledged();
                }
            }
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(
                ready ? result(BillingResponseCode.OK, "") : disconnected()));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("setListener was not called");
            }
            return new BillingClient(listener);
        }
    }
}
