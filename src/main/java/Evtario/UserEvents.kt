/*
 * Logs a Firebase event with a caller-given name, an action, and an optional gender and error code
 * (sent as error_code); null fields are omitted.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object UserEvents {

    fun logEvent(
        eventName: String,
        action: String,
        gender: String? = null,
        errorCode: String? = null
    ) {
        val bundle = Bundle().apply {
            putString("action", action)
            gender?.let { putString("gender", it) }
            errorCode?.let { putString("error_code", it) }
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
