package com.quanenor.ai.chat.testing

import android.app.Activity
import android.content.Intent
import com.quanenor.ai.chat.ui.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Drives the app as StartApp does: from the launcher, following the screens the app starts. */
object StartFlow {
    /** Advances the main looper (and lets OkHttp/IO threads answer) until [done] holds. */
    fun await(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 20) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** The next activity the app starts (waiting for it). */
    fun nextIntent(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        await { next = app.nextStartedActivity; next != null }
        return next!!
    }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A cold start from the splash screen; returns the Intent of the screen it goes to. */
    fun coldStart(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextIntent()
    }
}
