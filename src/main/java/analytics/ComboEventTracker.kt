package analytics

import Evtario.EventTracker
import android.content.Context
import android.os.Bundle
import com.bribeza.iap.server.response.purchase.ComboInfo

/**
 * The paywall's combo funnel (BasePurchaseFragment): which combo (holiday, new user, default) a
 * buy tap or a paid purchase came from, logged to Firebase Analytics as "iap_combo_event".
 * action is e.g. "click_event_btn" or "paid_newuser"; the group is sent only when the combo has one.
 */
object ComboEventTracker {

    fun track(context: Context, action: String, source: String, combo: ComboInfo?, productId: String) {
        val params = Bundle().apply {
            putString("action", action)
            putString("entrance", source)
            combo?.let { putString("group_index", it.groupIndex) }
            putString("product_id", productId)
        }
        EventTracker.logFirebase(context, "iap_combo_event", params)
    }
}
