/*
 * Logs a voice event to Firebase with a caller-given name; action and entrance are always sent,
 * while content and voice name (key voice_name) appear only when non-null.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object VoiceEvents {

    fun logEvent(
        eventName: String,
        action: String,
        entrance: String,
        content: String? = null,
        voiceName: String? = null
    ) {
        val bundle = Bundle().apply {
            putString("action", action)
            putString("entrance", entrance)
            content?.let { putString("content", it) }
            voiceName?.let { putString("voice_name", it) }
        }

        EventTracker.logFirebase(BaseApplication.appContext, eventName, bundle)
    }
}
