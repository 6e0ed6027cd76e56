package com.bribeza.iap

/** What a purchase verification ends with, as the pay listener's onServerVerifyPurchase gets it. */
enum class PurchaseVerifyError(val value: Int) {
    /** The server accepted the purchase (code 0, or 82: already verified). */
    SUCCESS(0),
    /** Any other answer; the order is kept for reportOldOrder. */
    ERROR(1),
    /** The server found the purchase token invalid (code 81). */
    IAP_TOKEN_ERROR(2),
    /** No network; the order is kept for reportOldOrder. */
    NO_NETWORK(3),
    /** Play gave no product details for the product. */
    PRODUCT_NULL(4)
}
