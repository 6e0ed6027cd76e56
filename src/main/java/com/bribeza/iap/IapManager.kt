/*
 * Runs Google Play purchases for the app through one billing client and reports the outcomes to
 * the registered pay listeners. Every Play call goes through withClient, which connects on demand.
 * queryDetails caches each product's details by id, and onNewPurchase later reads that cache to
 * pair a purchase with its product. launching holds the product of the open purchase flow between
 * launchPurchase and onPurchasesUpdated. Restores query owned purchases, then their details, and
 * pass each match to IapVipStatusHelper tagged "old".
 */
package com.bribeza.iap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bribeza.iap.listener.IapPayListener
import settings.PurchaseStateStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Google Play Billing for the app: one client, purchase flows, restores and the question whether
 * Play still holds a purchase. What a purchase flow ends with goes to the pay listeners
 * (IapPayListener), whose purchase callbacks send the purchase to the server (IapVipStatusHelper).
 * Billing answers, and so every callback here, arrive on the main thread.
 */
object IapManager : PurchasesUpdatedListener {
    private const val TAG = "IapManager"

    /** The application context, set by initialize. */
    lateinit var context: Context
        private set

    private var debug = false
    private var billingClient: BillingClient? = null
    /**
     * A copy-on-write list, so a listener can add or remove listeners while a callback loop is
     * running.
     */
    private val payListeners = CopyOnWriteArrayList<IapPayListener>()

    /** Product details that Play gave, by product id, to pair them with the purchases. */
    private val productDetails = ConcurrentHashMap<String, ProductDetails>()

    /** The product (id, type) of the purchase flow in progress. */
    private var launching: Pair<String, String>? = null

    /** Sets up the billing client once per application. */
    fun initialize(application: Application, debug: Boolean) {
        // The debug flag is updated even when the existing client is kept.
        this.debug = debug
        // The null check comes first, so the lateinit context is only read once it has been set.
        if (billingClient != null && context === application) {
            return
        }
        // A new Application replaces the old client, so the old client's connection is closed
        // first.
        billingClient?.endConnection()
        context = application
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
        // Connects right away with no follow-up work, so later calls usually find the client
        // ready.
        withClient({}, {})
    }

    fun addPayListener(listener: IapPayListener) {
        if (!payListeners.contains(listener)) {
            payListeners.add(listener)
        }
    }

    fun removePayListener(listener: IapPayListener) {
        payListeners.remove(listener)
    }

    /** Starts Play's purchase flow for the product of this type ("subs" or "inapp"). */
    fun launchPurchase(activity: Activity, type: String, productId: String) {
        withClient({ client ->
            queryDetails(client, type, listOf(productId)) { result, list ->
                val details = list.firstOrNull { it.productId == productId }
                // Play may answer OK with an empty list; that case is reported as
                // ITEM_UNAVAILABLE. Otherwise Play's own error code is passed on.
                if (details == null) {
                    val code = if (result.responseCode == BillingResponseCode.OK) BillingResponseCode.ITEM_UNAVAILABLE else result.responseCode
                    payFailed(type, productId, code, "no product details for $productId")
                    return@queryDetails
                }
                val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                // Only subscriptions have offers, and the first offer's token is used; one-time
                // products skip this.
                details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
                // Set before launching the flow, because Play may call onPurchasesUpdated as soon
                // as the flow ends.
                launching = productId to type
                val flow = client.launchBillingFlow(
                    activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
                )
                if (flow.responseCode != BillingResponseCode.OK) {
                    launching = null
                    payFailed(type, productId, flow.responseCode, flow.debugMessage)
                }
            }
        }, {
            // No connection means no flow was started, so listeners only hear that the attempt
            // ended.
            payListeners.forEach { it.onPayFinished(type, productId) }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A purchase update with no open flow is reported with an empty product id and the
        // subscription type, so its failures go to onPayResult.
        val (productId, type) = launching ?: ("" to ProductType.SUBS)
        launching = null
        log("purchases updated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A cancel or error, and also an OK answer with no purchases, count as a failed payment.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            payFailed(type, productId, billingResult.responseCode, billingResult.debugMessage)
            return
        }
        purchases.forEach { onNewPurchase(it) }
    }

    /** Re-sends the one-time purchases Play holds to the server; tells whether there were any. */
    fun restorePurchases(callback: (Boolean) -> Unit) {
        restore(ProductType.INAPP, callback)
    }

    /** Re-sends the subscriptions Play holds to the server; tells whether there were any. */
    fun restoreSubscriptions(callback: (Boolean) -> Unit) {
        restore(ProductType.SUBS, callback)
    }

    /** Tells whether Play holds any purchase (subscription or one-time) of this user. */
    fun queryPurchaseState(listener: (Boolean) -> Unit) {
        withClient({ client ->
            queryOwned(client, ProductType.SUBS) { subs ->
                queryOwned(client, ProductType.INAPP) { inapp ->
                    listener(subs.isNotEmpty() || inapp.isNotEmpty())
                }
            }
        }, {})
    }

    private fun onNewPurchase(purchase: Purchase) {
        // Only the first product of a purchase is used to look up its details.
        val productId = purchase.products.firstOrNull() ?: ""
        val details = productDetails[productId]
        // The purchase is marked pending before any server verification starts.
        PurchaseStateStore.setPending(true)
        if (details == null) {
            payListeners.forEach {
                it.onServerVerifyPurchase(PurchaseVerifyError.PRODUCT_NULL.value, "no product details for $productId", null, null, "new")
            }
            return
        }
        // Only subscriptions are acknowledged here, and their listeners are called from the
        // acknowledge callback with its result. One-time purchases go straight to onPaySuccess.
        if (details.productType == ProductType.SUBS) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params) { ack ->
                payListeners.forEach { it.onSubPaySuccess(ack, purchase, details, "new") }
            }
        } else {
            payListeners.forEach { it.onPaySuccess(details, purchase, "new") }
        }
    }

    private fun restore(type: String, callback: (Boolean) -> Unit) {
        withClient({ client ->
            queryOwned(client, type) { purchases ->
                if (purchases.isEmpty()) {
                    // Also reached when the query failed, because queryOwned turns errors into an
                    // empty list.
                    callback(false)
                    return@queryOwned
                }
                // Several purchases of one product need only one details query.
                val ids = purchases.mapNotNull { it.products.firstOrNull() }.distinct()
                queryDetails(client, type, ids) { _, list ->
                    for (purchase in purchases) {
                        // A purchase whose product Play gave no details for is skipped.
                        val details = list.firstOrNull { it.productId == purchase.products.firstOrNull() } ?: continue
                        IapVipStatusHelper.notifyOrderToServerAndReport(purchase, details, "old", type)
                    }
                }
                // Runs right after the details query starts, so true means Play holds purchases,
                // not that the server has taken them.
                callback(true)
            }
        }, { callback(false) })
    }

    private fun payFailed(type: String, productId: String, code: Int, message: String?) {
        log("pay failed: $type $productId $code $message")
        payListeners.forEach {
            // One-time products report through onPayFailed with a non-null message; every other
            // type reports through onPayResult with isAutoRenew false.
            if (type == ProductType.INAPP) {
                it.onPayFailed(code, message ?: "", productId)
            } else {
                it.onPayResult(code, message, productId, false)
            }
        }
    }

    private fun queryDetails(
        client: BillingClient, type: String, ids: List<String>,
        callback: (BillingResult, List<ProductDetails>) -> Unit
    ) {
        // Every id is queried with the same product type, so a mixed list needs separate calls.
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
            list.forEach { productDetails[it.productId] = it }
            callback(result, list)
        }
    }

    private fun queryOwned(client: BillingClient, type: String, callback: (List<Purchase>) -> Unit) {
        // A failed query gives an empty list, so callers cannot tell an error from owning nothing.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            callback(if (result.responseCode == BillingResponseCode.OK) purchases else emptyList())
        }
    }

    /** Runs onReady with a connected client, connecting first if needed; onFailed if that fails. */
    private fun withClient(onReady: (BillingClient) -> Unit, onFailed: () -> Unit) {
        // A null client means initialize has not run yet, and the work goes straight to onFailed.
        val client = billingClient ?: return onFailed()
        if (client.isReady) {
            onReady(client)
            return
        }
        // Each call made while the client is not ready starts its own connection attempt, with its
        // own listener.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                log("billing setup: ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Listeners hear that billing is ready before the waiting work runs.
                    payListeners.forEach { it.onBillingReady() }
                    onReady(client)
                } else {
                    onFailed()
                }
            }

            // After a disconnect isReady is false, so the next withClient call connects again.
            override fun onBillingServiceDisconnected() {
                payListeners.forEach { it.onBillingClosed() }
            }
        })
    }

    private fun log(message: String) {
        // Billing logs are written only when initialize was called with debug set to true.
        if (debug) {
            Log.d(TAG, message)
        }
    }
}
