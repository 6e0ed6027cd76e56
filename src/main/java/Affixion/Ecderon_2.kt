/*
 * Logs the three Firebase Analytics events of a purchase's server verification: iap_verify_start,
 * iap_verify_success and iap_verify_failed. Each public method passes its event name to one
 * private builder, so every event carries the same purchase fields, and only failures add the code
 * and message.
 */
package Affixion

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Events of the server's purchase verification (IapVipStatusHelper): started, succeeded, failed
 * (with the server's code and message), logged to Firebase Analytics. purchaseType is "new" or "old".
 */
object Ecderon_2 {

    fun logVerifyStart(context: Context, type: String, productId: String, token: String, orderId: String, purchaseType: String) {
        log(context, "iap_verify_start", type, productId, token, orderId, purchaseType, null, null)
    }

    fun logVerifySuccess(context: Context, type: String, productId: String, token: String, orderId: String, purchaseType: String) {
        log(context, "iap_verify_success", type, productId, token, orderId, purchaseType, null, null)
    }

    fun logVerifyFailed(
        context: Context, type: String, productId: String, token: String, orderId: String,
        code: Int, message: String?, purchaseType: String
    ) {
        log(context, "iap_verify_failed", type, productId, token, orderId, purchaseType, code, message)
    }

    private fun log(
        context: Context, name: String, type: String, productId: String, token: String, orderId: String,
        purchaseType: String, code: Int?, message: String?
    ) {
        val params = Bundle().apply {
            putString("type", type)
            putString("product_id", productId)
            putString("order_id", orderId)
            // Only whether the token is non-empty is logged, never the token itself; an empty
            // token gives has_token false.
            putBoolean("has_token", token.isNotEmpty())
            putString("purchase_type", purchaseType)
            // code and msg are put only when non-null, so start and success events never carry
            // them.
            code?.let { putInt("code", it) }
            message?.let { putString("msg", it) }
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
