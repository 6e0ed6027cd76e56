/*
 * Checks what the ad code delivers when `Uromancy_2.Uppull` is set to false and when it is left
 * true. Each test requests a reward ad and an app-open ad, lets the main looper run, shows both,
 * and records every callback in the fields. The assertions then count those callbacks.
 */
package Brilero

import Equilateral.Uromancy_2
import ads.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad switch that VIP turns off decides whether the app's ad code shows anything. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSwitchTest {
    /**
     * JUnit creates a new instance per test, so every test gets a fresh activity and empty
     * recorders.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val notAvailable = mutableListOf<String>()
    private val rewards = mutableListOf<Boolean>()
    private var appOpenDone = 0
    private val appOpenAds = AppOpenAdManager()

    private fun loadAndShow() {
        AdManager.requestRewardAd(activity, "ad_scene_add_chat_times")
        appOpenAds.loadAd(activity)
        // Idling between load and show lets the posted load callbacks finish, so the show calls
        // find whatever the loads produced.
        shadowOf(Looper.getMainLooper()).idle()
        FullScreenAd.showAd(activity, "ad_scene_add_chat_times", { notAvailable += "reward" }) { rewards += it }
        appOpenAds.showAdIfAvailable(activity, object : AppOpenAdManager.OnShowAdCompleteListener {
            override fun onShowAdComplete() { appOpenDone++ }
        })
        // A second idle delivers the completion callbacks before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun switchOn() = Uromancy_2.Uppull(true)

    @Test
    fun vipSwitchOffShowsNothing() {
        Uromancy_2.Uppull(false)
        loadAndShow()
        // With the switch off, the expected result is one not-available call tagged "reward", no
        // reward result, and no app-open completion.
        assertEquals(listOf("reward"), notAvailable)
        assertEquals(emptyList<Boolean>(), rewards)
        assertEquals(0, appOpenDone)
    }

    @Test
    fun switchOnReachesTheAppCallbacksOnce() {
        loadAndShow()
        assertEquals(emptyList<String>(), notAvailable)
        // With the switch on, the expected result is exactly one reward result of true, one
        // app-open completion, and the showing flag back to false afterwards.
        assertEquals(listOf(true), rewards)
        assertEquals(1, appOpenDone)
        assertEquals(false, appOpenAds.isShowingAd)
    }
}
