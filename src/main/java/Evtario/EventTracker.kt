/*
 * Sends analytics events to Firebase or AppsFlyer; every event object shown here routes through
 * logFirebase.
 */
package Evtario

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

object EventTracker {

    @JvmStatic
    fun logFirebase(
        context: Context,
        eventName: String,
        params: Bundle
    ) {
        // Fetches the FirebaseAnalytics instance on each call rather than caching it.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, params)

    }

    fun logAppsFlyer(
        context: Context,
        eventName: String,
        eventParams: Map<String, Any>
    ) {
        // An Exception from AppsFlyer is printed and swallowed, so it does not reach the caller.
        try {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
