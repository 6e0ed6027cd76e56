/*
 * Logs a Firebase event with a caller-given name, the action and, only when non-null, a role;
 * RoleEvents builds the same bundle.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object RoleActionEvents {

    fun logEvent(
        eventName: String,
        action: String,
        role: String? = null
    ) {
        val bundle = Bundle().apply {
            putString("action", action)
            role?.let { putString("role", it) }
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
