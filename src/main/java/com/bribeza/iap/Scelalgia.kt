package com.bribeza.iap

import com.bribeza.iap.server.request.VerifySubRequest
import com.android.billingclient.api.ProductDetails

/**
 * The base of the pay listeners (IapPayListener): what IapManager and IapVipStatusHelper tell
 * them. Empty by default.
 */
abstract class Scelalgia {

    /** A subscription purchase did not go through (Play's response code, e.g. 1 = the user cancelled). */
    open fun onPayResult(responseCode: Int, message: String?, productId: String, isAutoRenew: Boolean) {
    }

    /** The server's verdict on a purchase: a PurchaseVerifyError value. */
    open fun onServerVerifyPurchase(
        responseCode: Int,
        errorMsg: String,
        request: VerifySubRequest?,
        productDetails: ProductDetails?,
        purchaseType: String
    ) {
    }
}
