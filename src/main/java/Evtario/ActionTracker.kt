/*
 * Sends a Firebase event with a caller-given name whose only parameter is the action string, using
 * the application context.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object ActionTracker {

    fun log(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
