package events

import Evtario.EventTracker
import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Conversion events of a bought plan (BasePurchaseFragment): the purchase goes to Firebase
 * Analytics, the conversion to AppsFlyer.
 */
object ConversionEvents {

    fun logLifetimePurchase() = logPurchase("lifetime")

    fun logLifetimeConversion() = logConversion("lifetime")

    fun logYearPurchase() = logPurchase("year")

    fun logYearConversion() = logConversion("year")

    private fun logPurchase(plan: String) {
        EventTracker.logFirebase(BaseApplication.appContext, "purchase_$plan", Bundle())
    }

    private fun logConversion(plan: String) {
        EventTracker.logAppsFlyer(BaseApplication.appContext, "af_purchase_$plan", mapOf("plan" to plan))
    }
}
