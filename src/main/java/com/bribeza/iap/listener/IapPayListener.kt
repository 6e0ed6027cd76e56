/*
 * Reports billing outcomes and starts server verification of completed purchases. Failure and
 * result callbacks send Allottee_2.Allottee events tagged "inapp" or "subs". Success callbacks
 * send Allottee_2.Ductings events for qualifying orders, then build a VerifySubRequest and hand it
 * to IapVipStatusHelper.verifyPurchase on a background coroutine. Both paths read
 * IapManager.context, which must be set before any callback fires.
 */
package com.bribeza.iap.listener

import Affixion.Allottee_2
import com.android.billingclient.api.BillingResult as Ductings_2
import com.android.billingclient.api.ProductDetails as Inequally_2
import com.android.billingclient.api.Purchase
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.Scelalgia
import com.bribeza.iap.server.request.VerifySubRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class IapPayListener : Scelalgia() {

    /**
     * One IO-dispatcher scope is shared by both success paths, so verification runs off the
     * caller's thread. Each launch is independent, so back-to-back successes verify concurrently.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    open fun onPayFailed(responseCode: Int, errorMsg: String, productId: String) {
        // A responseCode of 1 is sent with event code 34, and every other value with 32. The same
        // split appears in onPayResult.
        if (responseCode == 1) {
            // 玩家取消
            Allottee_2.Allottee(
                IapManager.context,
                34, "inapp", productId, responseCode, errorMsg
            )
        } else {
            Allottee_2.Allottee(
                IapManager.context,
                32, "inapp", productId, responseCode, errorMsg
            )
        }
    }

    /**
     * Works like onPayFailed but tags the event "subs" and passes a nullable message through
     * unchanged. isAutoRenew is not read.
     */
    override fun onPayResult(responseCode: Int, message: String?, productId: String, isAutoRenew: Boolean) {
        if (responseCode == 1) {
            // 玩家取消
            Allottee_2.Allottee(
                IapManager.context,
                34, "subs", productId, responseCode, message
            )
        } else {
            Allottee_2.Allottee(
                IapManager.context,
                32, "subs", productId, responseCode, message
            )
        }
    }

    open fun onPaySuccess(productDetails: Inequally_2, purchase: Purchase, purchaseType: String) {
        val orderId = purchase.orderId
        // Only order ids containing "GPA" are reported. A purchaseType other than "new" or "old"
        // sends no event, yet verification below still runs for every order.
        if (orderId.contains("GPA")) {
            when (purchaseType) {
                "new" -> {
                    Allottee_2.Ductings(
                        IapManager.context,
                        31, "inapp",
                        productDetails.productId
                    )
                }
                "old" -> {
                    Allottee_2.Ductings(
                        IapManager.context,
                        41, "inapp",
                        productDetails.productId
                    )
                }
            }
        }
        // Takes formattedPrice from the first pricing phase of the first offer. For offers [A, B],
        // A's first phase price is used. A null or empty offer list yields "".
        val currencyAmount = if (productDetails.subscriptionOfferDetails != null && productDetails.subscriptionOfferDetails!!.size > 0) {
            productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
        } else {
            ""
        }
        scope.launch {
            // Only the first product id of the purchase is sent. The trailing 1 separates this
            // path from onSubPaySuccess, which sends 0.
            val request = VerifySubRequest(
                purchase.products.first(),
                purchase.purchaseToken,
                currencyAmount,
                orderId,
                1
            )
            // Inside launch, a bare this would be the CoroutineScope, so the qualified form is
            // needed to pass the listener itself.
            IapVipStatusHelper.verifyPurchase(
                IapManager.context,
                request,
                productDetails,
                purchaseType,
                this@IapPayListener
            )
        }
    }

    /**
     * Mirrors onPaySuccess, with "subs" tags and a flag of 0. billingResult is not read.
     */
    open fun onSubPaySuccess(billingResult: Ductings_2?, purchase: Purchase, productDetail: Inequally_2, purchaseType: String) {
        val orderId = purchase.orderId
        if (orderId.contains("GPA")) {
            when (purchaseType) {
                "new" -> {
                    Allottee_2.Ductings(
                        IapManager.context,
                        31, "subs",
                        productDetail.productId
                    )
                }
                "old" -> {
                    Allottee_2.Ductings(
                        IapManager.context,
                        41, "subs",
                        productDetail.productId
                    )
                }
            }
        }
        val currencyAmount = if (productDetail.subscriptionOfferDetails != null && productDetail.subscriptionOfferDetails!!.size > 0) {
            productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
        } else {
            ""
        }
        scope.launch {
            val request = VerifySubRequest(
                purchase.products.first(),
                purchase.purchaseToken,
                currencyAmount,
                orderId,
                0
            )
            IapVipStatusHelper.verifyPurchase(
                IapManager.context,
                request,
                productDetail,
                purchaseType,
                this@IapPayListener
            )
        }
    }

    open fun onPayFinished(productType: String, productId: String) {
        // Any productType other than "inapp" is reported as "subs". Both branches use code 34 with
        // responseCode 1, the same pair onPayFailed sends for responseCode 1.
        if (productType == "inapp") {
            Allottee_2.Allottee(
                IapManager.context,
                34, "inapp", productId, 1, "google pay connection failed"
            )
        } else {
            Allottee_2.Allottee(
                IapManager.context,
                34, "subs", productId, 1, "google pay connection failed"
            )
        }
    }

    /**
     * Empty by default, so subclasses override only the lifecycle hooks they need.
     */
    open fun onBillingReady() {

    }

    open fun onBillingClosed() {

    }

}
