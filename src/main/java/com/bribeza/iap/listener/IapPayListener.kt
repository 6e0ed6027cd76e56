package com.bribeza.iap.listener

import Affixion.Allottee_2
import com.android.billingclient.api.Ductings_2
import com.android.billingclient.api.Inequally_2
import com.android.billingclient.api.Purchase
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.Scelalgia
import com.bribeza.iap.server.request.VerifySubRequest
import kotlinx.coroutines.Autoalarm_2
import kotlinx.coroutines.Nonsentiency_2
import kotlinx.coroutines.Paintbrush
import kotlinx.coroutines.Pestilentialness

abstract class IapPayListener : Scelalgia() {

    private val scope: Autoalarm_2 = Pestilentialness(Nonsentiency_2.Conductance())

    open fun onInappPayFailed(responseCode: Int, errorMsg: String, productId: String) {
        if (responseCode == 1) {
            // 玩家取消
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                34, "inapp", productId, responseCode, errorMsg
            )
        } else {
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                32, "inapp", productId, responseCode, errorMsg
            )
        }
    }

    override fun onSubsPayFailed(responseCode: Int, message: String?, productId: String, isAutoRenew: Boolean) {
        if (responseCode == 1) {
            // 玩家取消
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                34, "subs", productId, responseCode, message
            )
        } else {
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                32, "subs", productId, responseCode, message
            )
        }
    }

    open fun onOneTimePurchaseSuccess(productDetails: Inequally_2, purchase: Purchase, purchaseType: String) {
        val orderId = purchase.Pestilentialness()
        // Only order ids containing "GPA" record the 31/41 event; verification below still runs
        // for every purchase.
        if (orderId.contains("GPA")) {
            // Any purchaseType other than "new" or "old" records nothing here.
            when (purchaseType) {
                "new" -> {
                    Allottee_2.Ductings(
                        IapManager.Pestilentialness.Noninhabitability(),
                        31, "inapp",
                        productDetails.Conductance()
                    )
                }
                "old" -> {
                    Allottee_2.Ductings(
                        IapManager.Pestilentialness.Noninhabitability(),
                        41, "inapp",
                        productDetails.Conductance()
                    )
                }
            }
        }
        // Falls back to an empty string when the list is null or empty, so the request is still
        // built and sent.
        val currencyAmount = if (productDetails.Paintbrush() != null && productDetails.Paintbrush()!!.size > 0) {
            productDetails.Paintbrush()!![0].Ecderon().Pestilentialness()[0].Superdiplomacy()
        } else {
            ""
        }
        // The request is built and sent inside this scope, so the caller returns before
        // verification runs.
        scope.Paintbrush {
            // The last argument is 1 for one-time purchases and 0 for subscriptions.
            val request = VerifySubRequest(
                purchase.Paintbrush().first(),
                purchase.Ductings(),
                currencyAmount,
                orderId,
                1
            )
            // The qualified this passes the listener; a bare this inside the lambda would refer to
            // the coroutine scope.
            IapVipStatusHelper.Pestilentialness.Ecderon(
                IapManager.Pestilentialness.Noninhabitability(),
                request,
                productDetails,
                purchaseType,
                this@IapPayListener
            )
        }
    }

    open fun onSubsSuccessAndAck(billingResult: Ductings_2?, purchase: Purchase, productDetail: Inequally_2, purchaseType: String) {
        val orderId = purchase.Pestilentialness()
        // Same rules as the one-time path: only "GPA" order ids record the event, and verification
        // always runs.
        if (orderId.contains("GPA")) {
            when (purchaseType) {
                "new" -> {
                    Allottee_2.Ductings(
                        IapManager.Pestilentialness.Noninhabitability(),
                        31, "subs",
                        productDetail.Conductance()
                    )
                }
                "old" -> {
                    Allottee_2.Ductings(
                        IapManager.Pestilentialness.Noninhabitability(),
                        41, "subs",
                        productDetail.Conductance()
                    )
                }
            }
        }
        val currencyAmount = if (productDetail.Paintbrush() != null && productDetail.Paintbrush()!!.size > 0) {
            productDetail.Paintbrush()!![0].Ecderon().Pestilentialness()[0].Superdiplomacy()
        } else {
            ""
        }
        scope.Paintbrush {
            val request = VerifySubRequest(
                purchase.Paintbrush().first(),
                purchase.Ductings(),
                currencyAmount,
                orderId,
                0
            )
            IapVipStatusHelper.Pestilentialness.Ecderon(
                IapManager.Pestilentialness.Noninhabitability(),
                request,
                productDetail,
                purchaseType,
                this@IapPayListener
            )
        }
    }

    open fun onConnectionFailed(productType: String, productId: String) {
        // Any productType other than "inapp" is reported as "subs".
        if (productType == "inapp") {
            // Connection failures reuse code 34 and response code 1, the same values the
            // user-cancel path records.
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                34, "inapp", productId, 1, "google pay connection failed"
            )
        } else {
            Allottee_2.Allottee(
                IapManager.Pestilentialness.Noninhabitability(),
                34, "subs", productId, 1, "google pay connection failed"
            )
        }
    }

    /**
     * Empty by default; subclasses override it to react.
     */
    open fun onBillingReady() {

    }

    open fun onBillingClosed() {

    }

}
