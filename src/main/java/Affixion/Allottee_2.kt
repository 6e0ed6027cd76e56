package Affixion

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The paywall's purchase funnel events, logged to Firebase Analytics as "iap_event" with a code:
 * 10 paywall shown, 20 product picked, 30 buy tapped, 31 new order, 32 payment failed, 34 payment
 * cancelled (or no billing connection), 40 restore tapped, 41 old order, 51/52 privacy/terms.
 * Every event carries the paywall's entrance (where it was opened from) and its extra params.
 */
object Allottee_2 {
    private var entrance = ""
    private val extraParams = LinkedHashMap<String, String>()

    /** The entrance the paywall was opened from ("" when none). */
    fun Superdiplomacy(): String = entrance

    /** The extra params the paywall added (e.g. role_id, role_name). */
    fun Paintbrush(): Map<String, String> = extraParams

    fun setSource(source: String) {
        entrance = source
    }

    fun putParam(key: String, value: String) {
        extraParams[key] = value
    }

    /** Forgets the entrance and the extra params, when the paywall closes. */
    fun clear() {
        entrance = ""
        extraParams.clear()
    }

    fun report(context: Context, code: Int) {
        log(context, code, null, null, null, null)
    }

    /** An event of a product of this type ("subs" or "inapp"). */
    fun Ductings(context: Context, code: Int, type: String, productId: String) {
        log(context, code, type, productId, null, null)
    }

    /** A failed payment, with Play's response code and message. */
    fun Allottee(context: Context, code: Int, type: String, productId: String, responseCode: Int, message: String?) {
        log(context, code, type, productId, responseCode, message)
    }

    private fun log(context: Context, code: Int, type: String?, productId: String?, responseCode: Int?, message: String?) {
        val params = Bundle().apply {
            putInt("code", code)
            putString("entrance", entrance)
            type?.let { putString("type", it) }
            productId?.let { putString("product_id", it) }
            responseCode?.let { putInt("response_code", it) }
            message?.let { putString("msg", it) }
            extraParams.forEach { (k, v) -> putString(k, v) }
        }
        FirebaseAnalytics.getInstance(context).logEvent("iap_event", params)
    }
}
