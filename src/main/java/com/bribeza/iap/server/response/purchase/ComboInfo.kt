package com.bribeza.iap.server.response.purchase

/**
 * A paywall combo: its products, the group it reports under, and when it applies: a holiday
 * combo until endTime ("yyyy-MM-dd HH:mm:ss"), a new-user combo for duration seconds after the
 * first launch, the default one always.
 */
data class ComboInfo(
    val purchaseList: ArrayList<PurchaseItem> = ArrayList(),
    val groupIndex: String = "",
    val endTime: String = "",
    val duration: Long = 0
)
