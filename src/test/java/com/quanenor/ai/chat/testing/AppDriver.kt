package com.quanenor.ai.chat.testing

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Follows the app's own navigation from a started screen, as the start command does. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    /** Builds the activity the intent names and runs it to resumed. */
    fun launch(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
    ).setup().get()

    /**
     * Advances the main looper (with time for IO threads) and starts each screen the app starts,
     * until [done] holds for the newest screen; [onScreen] may act on each new screen.
     */
    fun follow(first: Activity, seconds: Int = 20, onScreen: (Activity) -> Unit = {}, done: (Activity) -> Boolean): Activity {
        var current = first
        repeat(seconds * 10) {
            if (done(current)) return current
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                current = launch(next)
                onScreen(current)
            }
        }
        error("stuck on ${current.javaClass.simpleName}")
    }

    /** Runs the main looper until [cond] holds (answers arrive on IO threads). */
    fun await(seconds: Int = 10, cond: () -> Boolean) {
        repeat(seconds * 20) {
            if (cond()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** Lets [ms] of main-looper time (and some real time for IO threads) pass. */
    fun idle(ms: Long) {
        repeat((ms / 50).toInt()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}
