package com.bribeza.iap.server.response.purchase

/** The paywall's combos (holiday, new user, default) for the purchase page and for the pop-up. */
data class PurchaseConfig(
    val purchasePageBean: ComboSet = ComboSet(),
    val popUpBean: ComboSet = ComboSet()
)

data class ComboSet(
    val holiday: ComboInfo = ComboInfo(),
    val newUser: ComboInfo = ComboInfo(),
    val default: ComboInfo = ComboInfo()
)
