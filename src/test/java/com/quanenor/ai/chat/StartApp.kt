package com.quanenor.ai.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.quanenor.ai.chat.testing.AppTestRunner

/**
 * The README's start command (not part of the test run): starts the app in Robolectric from the
 * manifest's launcher activity, with the stand-in server, and prints each screen that shows and
 * its visible texts as the app's own navigation moves on. `-Dstart.seconds=N` sets how long.
 */
@RunWith(AppTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        var current: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher
        ).setup().get()
        var shown = ""
        repeat(Integer.getInteger("start.seconds", 20) * 4) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(25)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                current = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
            }
            val screen = "${current.javaClass.simpleName}: " + texts(current.window.decorView).joinToString(" | ")
            if (screen != shown) {
                println("SCREEN $screen")
                shown = screen
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
