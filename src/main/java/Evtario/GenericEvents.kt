/*
 * Same shape as ActionTracker: one Firebase event, named by the caller, carrying only the action
 * string.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object GenericEvents {

    fun log(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
