package com.bribeza.iap

import com.bribeza.base.app.BaseApplication
import com.bribeza.iap.server.response.purchase.PurchaseConfig
import com.google.gson.Gson

/**
 * The paywall's combos, shipped with the app in assets/purchase_config.json and read once.
 */
object PurchaseConfigManager {
    private const val ASSET = "purchase_config.json"

    private val config: PurchaseConfig by lazy {
        BaseApplication.appContext.assets.open(ASSET).reader().use {
            Gson().fromJson(it, PurchaseConfig::class.java)
        }
    }

    fun getPurchaseConfig(): PurchaseConfig = config
}
