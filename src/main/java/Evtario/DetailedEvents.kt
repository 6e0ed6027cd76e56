/*
 * Logs a Firebase event with a caller-given name, a required action and optional string fields,
 * each omitted when null.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object DetailedEvents {

    fun logEvent(
        eventName: String,
        action: String,
        gender: String? = null,
        tab:String? = null,
        role: String? = null,
        status: String? = null,
        errorCode: String? = null
    ) {
        // Keys use snake_case where the parameter is camelCase, so errorCode is sent as
        // error_code.
        val bundle = Bundle().apply {
            putString("action", action)
            role?.let { putString("role", it) }
            gender?.let { putString("gender", it) }
            tab?.let { putString("tab", it) }
            role?.let { putString("role", it) }
            status?.let { putString("status", it) }
            errorCode?.let { putString("error_code", it) }
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
