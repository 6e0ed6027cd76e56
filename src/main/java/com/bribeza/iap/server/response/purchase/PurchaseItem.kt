package com.bribeza.iap.server.response.purchase

/**
 * One product of a paywall combo: the Play product id and type ("subs" or "inapp"), the plan
 * ("week", "year", "lifetime"), the price and discount shown, and the row's and button's texts.
 */
data class PurchaseItem(
    val productId: String = "",
    val purchaseIapType: String = "",
    val type: String = "",
    val price: String = "",
    val discount: String = "",
    val clientProductTitle: String = "",
    val promoteDescription: String = "",
    val buttonTitle: String = ""
)
