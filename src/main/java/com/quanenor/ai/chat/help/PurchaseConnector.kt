/*
 * Sets up the AppsFlyer purchase client for Google Play so that subscription and in-app purchases
 * are logged and validated automatically, and the validation results are written to the log.
 * Calling startObserving builds the client and starts observing transactions in the same chain.
 * The two map builders add a "type" entry to each outgoing purchase event. The two listeners
 * receive results keyed by purchase token, and each listener handles both per-purchase outcomes
 * and failures of the whole request.
 */
package com.quanenor.ai.chat.help

import android.content.Context
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import java.util.HashMap

object PurchaseConnector {
    val purchaseKey = "YOUR_APPSFLYER_DEV_KEY"
    /**
     * The product list is not read, so every in-app event gets the same single entry, type=InApps.
     */
    private fun buildInAppMap(products: List<*>): Map<String, String> {
        return HashMap<String, String>().apply {
            put("type", "InApps")
        }
    }

    /**
     * Works like buildInAppMap, and every event gets type=Subscription.
     */
    private fun buildSubscriptionMap(products: List<*>): Map<String, String> {
        return HashMap<String, String>().apply {
            put("type", "Subscription")
        }
    }

    /**
     * Each call builds and starts a new client. With setSandbox(false), validation runs against
     * the production environment, not the test one.
     */
    fun startObserving(context: Context) {
        PurchaseClient.Builder(context, Store.GOOGLE)
            .logSubscriptions(true)
            // Set to true if you want PurchaseConnector to automatically log in-app purchases.
            .autoLogInApps(true)
            .setSandbox(false)
            .setSubscriptionPurchaseEventDataSource { products -> buildSubscriptionMap(products) }
            .setInAppPurchaseEventDataSource { products -> buildInAppMap(products) }
            .setSubscriptionValidationResultListener(object : PurchaseClient.SubscriptionPurchaseValidationResultListener {
                override fun onResponse(validationResultMap: Map<String, SubscriptionValidationResult>?) {
                    // A null map ends the callback without logging anything.
                    validationResultMap ?: return
                    for (entry in validationResultMap.entries) {
                        val purchaseToken = entry.key
                        val result = entry.value
                        // A failed entry logs its failureData in place of the purchase details, so
                        // each token produces two log lines in both cases.
                        if (result.success) {
                            "[PurchaseConnector]: Subscription with ID $purchaseToken was validated successfully".logX()
                            result.subscriptionPurchase.toString().logX()
                        } else {
                            "[PurchaseConnector]: Subscription with ID $purchaseToken wasn't validated successfully".logX()
                            result.failureData.toString().logX()
                        }
                    }
                }

                // This runs when the validation request as a whole fails, not for a single token,
                // and the throwable can be null.
                override fun onFailure(errorMessage: String, throwable: Throwable?) {
                    "[PurchaseConnector]: Validation fail: $errorMessage".logX()
                    throwable?.printStackTrace()
                }
            })
            .setInAppValidationResultListener(object : PurchaseClient.InAppPurchaseValidationResultListener {
                // Mirrors the subscription listener, but a successful result logs productPurchase.
                override fun onResponse(validationResultMap: Map<String, InAppPurchaseValidationResult>?) {
                    validationResultMap ?: return
                    for (entry in validationResultMap.entries) {
                        val purchaseToken = entry.key
                        val result = entry.value
                        if (result.success) {
                            "[PurchaseConnector]: Product with Purchase Token $purchaseToken was validated successfully".logX()
                            result.productPurchase.toString().logX()
                        } else {
                            "[PurchaseConnector]: Subscription with Purchase Token $purchaseToken wasn't validated successfully".logX()
                            result.failureData.toString().logX()
                        }
                    }
                }

                override fun onFailure(errorMessage: String, throwable: Throwable?) {
                    "[PurchaseConnector]: Validation fail: $errorMessage".logX()
                    throwable?.printStackTrace()
                }
            }).build().startObservingTransactions()
    }
}
