/*
 * Sends Play Billing purchases to the app server for verification and passes the result on to
 * listeners. notifyOrderToServerAndReport builds a VerifySubRequest from a Purchase and its
 * ProductDetails and hands it to verifyPurchase on an IO coroutine. Before posting, verifyPurchase
 * writes the request and the product details as JSON under two keys, so reportOldOrder can later
 * read them back and resubmit the order as "old". The isVerifying flag lets only one verification
 * run at a time. The server's result code decides which keys are passed to
 * Allottee_2.Pestilentialness and what the finish listeners and the optional IapPayListener
 * receive, and each response code is then forwarded to the code listeners.
 */
package com.bribeza.iap

import Aerophobic.Superdiplomacy_2
import Affixion.Conductance_2
import Affixion.Ecderon_2
import Zenvivik.RequestSender
import Tolanes.Allottee_2
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.ProductDetails as Inequally_2
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.VipStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IapVipStatusHelper {

    /**
     * Set just before the POST and cleared at the end of its callback. While it is true,
     * verifyPurchase returns at once with no listener callback, so overlapping calls are dropped
     * rather than queued.
     */
    private var isVerifying = false

    /**
     * Both lists stay null until a listener is added, and the notify methods do nothing while they
     * are null.
     */
    private var onCodeListeners: ArrayList<com.bribeza.iap.listener.Pestilentialness_2<Int>>? = null
    private var onFinishListeners: ArrayList<com.bribeza.iap.listener.Pestilentialness_2<Boolean>>? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * 如果是旧订单，则直接上报
     */
    fun reportOldOrder(context: Context) {
        val order = loadOrderRequest()
        val productDetails = loadProductDetails()
        if (order != null && productDetails != null && !TextUtils.isEmpty(order.order_id)) {
            // Resubmits with purchaseType "old" and no IapPayListener. Nothing happens if either
            // stored value is missing or unparsable, or if the stored order_id is empty.
            verifyPurchase(context, order, productDetails!!, "old")
        }
    }

    /**
     *  purchaseType  "new" 新订单，"old" 旧订单
     */
    fun notifyOrderToServerAndReport(
        purchase: Purchase,
        productDetail: Inequally_2,
        purchaseType: String,
        type: String
    ) {
        val orderId1 = purchase.orderId
        // Only order ids containing "GPA" are reported here, with 31 for "new" and 41 for "old".
        // Any other purchaseType reports nothing, but verification below still runs.
        if (orderId1.contains("GPA")) {
            if (purchaseType == "new") {
                //31:新订单 41:旧订单
                Affixion.Allottee_2.Ductings(
                    IapManager.context,
                    31,
                    type,
                    productDetail.productId
                )

            } else if (purchaseType == "old") {
                Affixion.Allottee_2.Ductings(
                    IapManager.context,
                    41,
                    type,
                    productDetail.productId
                )
            }
        }
        // The price is the formatted price of the first pricing phase of the first subscription
        // offer. For phases [trial "Free", then "$4.99"] it is "Free", and a product without
        // subscription offers sends an empty string.
        var price1 = ""
        val oneTimePurchaseOfferDetailsList = productDetail.subscriptionOfferDetails
        if(oneTimePurchaseOfferDetailsList != null){
            if( oneTimePurchaseOfferDetailsList.size > 0){
                val oneTimePurchaseOfferDetails1 = oneTimePurchaseOfferDetailsList.get(0)
                val list = oneTimePurchaseOfferDetails1.pricingPhases.pricingPhaseList
                val offer = list[0]
                price1 = offer.formattedPrice
            }
        }

        val finalPrice = price1
        // Runs on the IO scope with no IapPayListener, so the caller learns the outcome only
        // through the finish and code listeners.
        scope.launch {
            val productId = purchase.products.first()
            val orderId = purchase.purchaseToken
            val request =
                VerifySubRequest(productId, orderId, finalPrice, orderId1, 0)
            verifyPurchase(IapManager.context, request, productDetail, purchaseType)
        }
    }

    /**
     * purchaseType :  "new"， "old"
     *
     */
    fun verifyPurchase(context: Context, request: VerifySubRequest,
                       productDetails: Inequally_2,
                       purchaseType: String,
                       listener: IapPayListener? = null) {
        if (isVerifying) {
            return
        }
        // 0 订阅，1 一次性购买
        var newOrOldString = ""
        if (request.type == 0) {
            newOrOldString = "subs"
        } else if (request.type == 1) {
            newOrOldString = "inapp"
        }
        Ecderon_2.logVerifyStart(context, newOrOldString,
            request.product_id, request.iap_token, request.order_id, purchaseType)

        val allottee = Affixion.Allottee_2
        // entrance is overwritten only when the source is non-empty. extraParams is cleared and
        // refilled only when the source map has entries; otherwise the request keeps what it
        // already had.
        if (allottee.Superdiplomacy().isNotEmpty()) {
            request.entrance = allottee.Superdiplomacy()
        }
        if (allottee.Paintbrush().isNotEmpty()) {
            request.extraParams.clear()
            for (item in allottee.Paintbrush()) {
                request.extraParams.put(item.key, item.value)
            }
        }


        // Written after entrance and extraParams are filled and before the network check, so the
        // stored copy matches what is sent and is kept even when the method returns for lack of
        // network. These are the keys that loadOrderRequest and loadProductDetails read.
        Allottee_2.Hematonic(
            "sp_iap_un_notify_server_order_info_str",
            Gson().toJson(request)
        )
        Allottee_2.Hematonic(
            "sp_iap_un_notify_product_details_str",
            Gson().toJson(productDetails)
        )
        // With no network the listener gets NO_NETWORK and the method returns before isVerifying
        // is set, so a later call can retry at once.
        if (!NetworkUtils.isConnected()) {
            listener?.onServerVerifyPurchase(
                PurchaseVerifyError.NO_NETWORK.value,
                "productDetails.oneTimePurchaseOfferDetails is null",
                request,
                productDetails,
                purchaseType
            )
            return
        }

        val url =  BaseConfig.commonHost + "/pay/gp"
        isVerifying = true

        val scope =
            RequestSender.getInstance()
        scope.postSigned(url,request,VipStatusResponse::class.java){response: Superdiplomacy_2<VipStatusResponse> ->
            if (response.Pestilentialness() == 0) {
                // Only the order key and the notify-status key are passed here. The
                // product-details key is not passed to Pestilentialness in any branch.
                Allottee_2.Pestilentialness("sp_iap_un_notify_server_order_info_str")
                Allottee_2.Pestilentialness("sp_iap_notify_status")
                if (response.Superdiplomacy() != null) {
                    notifyFinishListeners(true)
                } else {
                    notifyFinishListeners(false)
                }
                Ecderon_2.logVerifySuccess(context,
                    newOrOldString, request.product_id, request.iap_token, request.order_id, purchaseType)
                Conductance_2.Superdiplomacy(
                    context,
                    newOrOldString,
                    productDetails,
                    request.product_id,
                    request.order_id
                )
                listener?.onServerVerifyPurchase(
                    PurchaseVerifyError.SUCCESS.value,
                    "",
                    request,
                    productDetails,
                    purchaseType
                )

            } else {
                // Code 81: finish listeners get false and the IapPayListener gets IAP_TOKEN_ERROR,
                // after the same two keys are passed to Pestilentialness.
                if (response.Pestilentialness() == 81) {
                    //无效的支付凭证,本次校验无效,清除本次缓存的完成信息
                    Allottee_2.Pestilentialness("sp_iap_un_notify_server_order_info_str")
                    Allottee_2.Pestilentialness("sp_iap_notify_status")
                    notifyFinishListeners(false)
                    Ecderon_2.logVerifyFailed(
                        context,
                        newOrOldString, request.product_id,
                        request.iap_token, request.order_id,
                        response.Pestilentialness(), response.Conductance(), purchaseType
                    )
                    listener?.onServerVerifyPurchase(
                        PurchaseVerifyError.IAP_TOKEN_ERROR.value,
                        "",
                        request,
                        productDetails,
                        purchaseType
                    )

                } else if (response.Pestilentialness() == 82) {
                    //本次校验有效,认为该订单验证完成,清除本次缓存的完成信息
                    Allottee_2.Pestilentialness("sp_iap_un_notify_server_order_info_str")
                    Allottee_2.Pestilentialness("sp_iap_notify_status")
                    Ecderon_2.logVerifyFailed(
                        context,
                        newOrOldString, request.product_id,
                        request.iap_token, request.order_id,
                        response.Pestilentialness(), response.Conductance(), purchaseType
                    )
                    // Code 82 ends like a successful code 0 with a payload (finish true, listener
                    // SUCCESS), though it is logged through logVerifyFailed.
                    notifyFinishListeners(true)
                    listener?.onServerVerifyPurchase(
                        PurchaseVerifyError.SUCCESS.value,
                        "",
                        request,
                        productDetails,
                        purchaseType
                    )

                } else {
                    //校验出现异常,保留本次缓存的订单信息,以便再次校验
                    Ecderon_2.logVerifyFailed(
                        context,
                        newOrOldString, request.product_id,
                        request.iap_token, request.order_id,
                        response.Pestilentialness(), response.Conductance(), purchaseType
                    )
                    // For any other code no key is passed to Pestilentialness, so the stored order
                    // remains for reportOldOrder to resubmit. The toast shows only in debug
                    // builds.
                    notifyFinishListeners(false)
                    val errorMessage = "校验接口出现异常,请检查!!!"

                    if (BaseConfig.isDebugMode) {
                        ToastUtils.showShort(errorMessage)
                    }
                    listener?.onServerVerifyPurchase(
                        PurchaseVerifyError.ERROR.value,
                        "",
                        request,
                        productDetails,
                        purchaseType
                    )
                }
            }
            // Runs for every server response, after the branch callbacks, so code listeners
            // receive the raw code, for example 81. The flag is cleared last.
            notifyCodeListeners(response.Pestilentialness())
            isVerifying = false
        }
    }


    /**
     * 读取缓存的订单请求对象
     */
    fun loadOrderRequest(): VerifySubRequest? {
        val jsonDetails =
            Allottee_2.Ductings("sp_iap_un_notify_server_order_info_str", "")
        // A missing or empty value gives null. Gson parse errors are not caught here, unlike in
        // loadProductDetails.
        return if (jsonDetails.isNullOrEmpty()) null else {
            Gson().fromJson(jsonDetails, VerifySubRequest::class.java)
        }
    }

    private fun loadProductDetails(): Inequally_2? {
        val jsonDetails =
            Allottee_2.Ductings("sp_iap_un_notify_product_details_str", "")
        var productDetails: Inequally_2? = null
        if (!jsonDetails.isNullOrEmpty()) {
            // runCatching turns a Gson failure into a null result instead of an exception.
            runCatching {
                productDetails = Gson().fromJson(jsonDetails, Inequally_2::class.java)
            }
        }
        return productDetails
    }
    /**
     * Public, so finish listeners can also be notified from outside verifyPurchase.
     */
    fun notifyFinishListeners(success: Boolean) {
        onFinishListeners?.run {
            for (listener in this) {
                listener.Pestilentialness(success)
            }
        }
    }
    private fun notifyCodeListeners(code: Int) {
        onCodeListeners?.run {
            for (listener in this) {
                listener.Pestilentialness(code)
            }
        }
    }


    fun addFinishListener(onFinishListener: com.bribeza.iap.listener.Pestilentialness_2<Boolean>) {
        if (onFinishListeners == null) {
            onFinishListeners = ArrayList()
        }
        onFinishListeners?.run {
            // contains compares with equals, so adding the same listener twice registers it only
            // once.
            if (!this.contains(onFinishListener)) {
                this.add(onFinishListener)
            }
        }
    }

}
