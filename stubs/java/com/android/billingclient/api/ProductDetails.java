/*
 * Plain stand-in for Google Play Billing's ProductDetails (the billing library is not served
 * here): a product id and type with plain prices. A subscription has one offer with one pricing
 * phase; a one-time product has a one-time offer. Plain fields, so Gson can write and read it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private String productId = "";
    private String productType = "";
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails() {
    }

    /**
     * Each subscription gets exactly one offer, with token "stub-offer-" plus the product id and
     * one pricing phase, and every other type gets a one-time offer. In Play Billing, offers and
     * phases come from the product's store setup, so a subscription can carry several.
     */
    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formattedPrice);
            subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails("stub-offer-" + productId, new PricingPhases(phase)));
        } else {
            oneTimePurchaseOfferDetails =
                    new OneTimePurchaseOfferDetails(formattedPrice);
        }
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private String offerToken;
        private PricingPhases pricingPhases;

        SubscriptionOfferDetails() {
        }

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        PricingPhases() {
        }

        PricingPhases(PricingPhase phase) {
            this.pricingPhaseList = Collections.singletonList(phase);
        }

        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private String formattedPrice;

        PricingPhase() {
        }

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private String formattedPrice;

        OneTimePurchaseOfferDetails() {
        }

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
