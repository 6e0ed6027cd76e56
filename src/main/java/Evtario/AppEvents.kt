/*
 * Builds Firebase bundles for custom-role info, review state, GDPR consent and device checks, each
 * under a fixed event name. Each bundle goes to EventTracker with the application context.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object AppEvents {

    fun logCustomRoleInfo(
        action: String,
        size: Int,
        roleId: String? = null,
        msg: String? = null
    ) {
        // The role id and message are added only when non-null, so the event then carries no key
        // at all rather than a null value.
        val bundle = Bundle().apply {
            putString("action", action)
            putInt("size", size)
            roleId?.let { putString("role_id", it) }
            msg?.let { putString("msg", it) }
        }

        EventTracker.logFirebase(BaseApplication.appContext, "chat_dev_custom_role_info", bundle)
    }

    fun logReviewInfo(
        action: String,
        emulator: Boolean,
        gpSource: Boolean,
        underReview: Boolean,
        underReviewCount: Int,
        isReviewMode: Boolean
    ) {
        // Every flag is always sent, so a false boolean or a zero count still appears as a key in
        // the event.
        val bundle = Bundle().apply {
            putString("action", action)
            putBoolean("emulator", emulator)
            putBoolean("gp_source", gpSource)
            putBoolean("under_review", underReview)
            putInt("under_review_count", underReviewCount)
            putBoolean("is_review_mode", isReviewMode)
        }

        EventTracker.logFirebase(BaseApplication.appContext, "ud_review_info", bundle)
    }

    fun logGdpr(
        action: String,
        canRequestAd: Boolean,
        formAvailable: Boolean
    ) {
        // Logged under ud_gdpr; the two flags record whether ads may be requested and whether a
        // consent form is available.
        val bundle = Bundle().apply {
            putString("action", action)
            putBoolean("can_request_ad", canRequestAd)
            putBoolean("form_available", formAvailable)
        }

        EventTracker.logFirebase(BaseApplication.appContext, "ud_gdpr", bundle)
    }

    fun logDeviceCheck(
        action: String,
        msg: String
    ) {
        // Both strings are required here, unlike the optional message in logCustomRoleInfo.
        val bundle = Bundle().apply {
            putString("action", action)
            putString("msg", msg)
        }

        EventTracker.logFirebase(BaseApplication.appContext, "ud_device_check", bundle)
    }
}
