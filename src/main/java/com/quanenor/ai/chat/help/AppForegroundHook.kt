package com.quanenor.ai.chat.help

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.ui.HotAppActivity
import com.quanenor.ai.chat.ui.SplashActivity

/**
 * The Application's foreground hook: watches the activities and tells when the app comes back
 * from the background (a warm start). Then it shows the warm-start screen, HotAppActivity, over the
 * returning activity, and hands the next resumed activity to the listener.
 */
object AppForegroundHook {

    /** What the Application is told. */
    interface Listener {
        /** An activity was resumed. */
        fun onActivityResumed(activity: Activity)

        /** The app came back to the foreground (not its first start in this process). */
        fun onForeground()
    }

    /** Registers the hook on [application]; [listener] hears of every return to the foreground. */
    fun register(application: Application, listener: Listener) {
        application.registerActivityLifecycleCallbacks(ForegroundWatcher(listener))
    }

    private class ForegroundWatcher(private val listener: Listener) : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        // Set once the last started activity stops; a cold start has not been in the background.
        private var wasInBackground = false

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1 && wasInBackground) {
                wasInBackground = false
                listener.onForeground()
                showWarmStart(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount <= 0) {
                startedCount = 0
                if (!activity.isChangingConfigurations) wasInBackground = true
            }
        }

        override fun onActivityResumed(activity: Activity) {
            listener.onActivityResumed(activity)
        }

        /**
         * Not over the start screens themselves or an ad, not while a screen has switched the
         * foreground handling off (it left the app for the camera, a picker, settings or a
         * sign-in), and not while ads are off (VIP).
         */
        private fun showWarmStart(activity: Activity) {
            if (activity is SplashActivity || activity is HotAppActivity || activity is AdActivity) return
            if (!WhisperAiApplication.foregroundEnabled || !Equilateral.Uromancy_2.Underbaking()) return
            activity.startActivity(Intent(activity, HotAppActivity::class.java))
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
