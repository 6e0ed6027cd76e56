/*
 * Checks when ads show around a role's chat, with tests run by AppTestRunner. Entering the chat
 * shows an interstitial once per process, and coming back from the background shows the app-open
 * ad. VIP users see neither, and a foreground return opens the warm-start screen while a rotation
 * does not. The tests share process-wide state: the ad-skipped flag, the VIP LiveData and the
 * signed-in user. reset puts all of these back after each test.
 */
package com.quanenor.ai.chat.ui.conversation

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.HotAppActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Name order keeps the same sequence on every run in which tests meet the shared process state.
 */
@RunWith(AppTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdJobTest {

    @After
    fun reset() {
        HomeActivity.setAdSkipped(false)
        @Suppress("UNCHECKED_CAST")
        (VipInfoManager.instance().vipState as MutableLiveData<Boolean>).value = false
        Equilateral.Uromancy_2.Uppull(true)
        AppFlow.logout() // the VIP user and its stored VIP flag stay in the sandbox otherwise
    }

    /** Enters the chat of r1001 the way the app opens it, after the splash's cold-start preload. */
    private fun enterChat(): Activity {
        // The preload runs and is idled for 200 ms before the chat opens, so the chat sees
        // whatever the cold start prepared.
        Talbero.AppInitializer.initContext(AppFlow.app)
        AppFlow.idle(200)
        // start needs a caller activity, so a bare one is built. The intent it starts is then
        // taken from the application's shadow and launched.
        RoleConversationActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "r1001")
        return AppFlow.launch(shadowOf(AppFlow.app).nextStartedActivity)
    }

    private fun Activity.hasContent() = findViewById<View>(R.id.back_button) != null

    @Test
    fun enteringAChatShowsTheInterstitialOncePerProcess() {
        assertTrue(enterChat().hasContent())
        assertTrue("the ad closed and was marked shown", HomeActivity.isAdSkipped())
        // A second entry in the same process must open the chat without showing the interstitial
        // again, so the preloaded ad stays ready.
        val again = enterChat()
        assertTrue(again.hasContent())
        assertTrue("the loaded ad was not used", ads.AdManager.isAdReady(AppFlow.app))
    }

    @Test
    fun returningToTheAppShowsTheAppOpenAdToANonVipUserOnly() {
        WhisperAiApplication.foregroundEnabled = true
        // The app-open manager is read from the application's private adManager field, so
        // isShowingAd can be checked directly.
        val appOpen = WhisperAiApplication::class.java.getDeclaredField("adManager").apply { isAccessible = true }.get(AppFlow.app) as Brilero.AppOpenAdManager
        val chat = Robolectric.buildActivity(RoleConversationActivity::class.java,
            android.content.Intent().putExtra("role_id", "r1001")).setup()
        AppFlow.idle(1_000)
        // Stops the chat, idles a second away and restarts it, then samples isShowingAd before
        // resuming. It resumes and idles afterwards so the ad state settles before the next round.
        fun leaveAndReturn(): Boolean {
            chat.pause().stop()
            AppFlow.idle(1_000) // away from the app
            chat.restart().start()
            return appOpen.isShowingAd.also { chat.resume(); AppFlow.idle(1_000) }
        }
        assertTrue("the app-open ad showed", leaveAndReturn())
        // VIP is granted only once sign-in has given the current user a uid.
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
        AppFlow.grantVip()
        assertFalse("no app-open ad for VIP", leaveAndReturn())
    }

    @Test
    fun vipUserSeesNoAd() {
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
        AppFlow.grantVip()
        assertTrue(enterChat().hasContent())
        // For a VIP user the interstitial is neither loaded nor marked as shown.
        assertFalse(ads.AdManager.isAdReady(AppFlow.app))
        assertFalse(HomeActivity.isAdSkipped())
    }

    /** r1001's chat, set up with the foreground handling on and no screen started yet. */
    private fun openChatInForeground(): org.robolectric.android.controller.ActivityController<RoleConversationActivity> {
        WhisperAiApplication.foregroundEnabled = true
        val chat = Robolectric.buildActivity(RoleConversationActivity::class.java,
            android.content.Intent().putExtra("role_id", "r1001")).setup()
        AppFlow.idle(200)
        // Intents started during setup are cleared, so nextStartedActivity later returns only what
        // the return or the rotation opened.
        shadowOf(AppFlow.app).clearNextStartedActivities()
        return chat
    }

    @Test
    fun foregroundReturnOpensTheWarmStartThenReturns() {
        val chat = openChatInForeground()
        chat.pause().stop()
        chat.restart().start().resume()
        // A stop followed by a restart counts as a return to the foreground, so the next started
        // activity is expected to be the warm-start screen.
        val warm = shadowOf(AppFlow.app).nextStartedActivity
        assertNotNull("warm start opened", warm)
        val hot = AppFlow.launch<Activity>(warm)
        assertTrue(hot is HotAppActivity)
        // The warm-start screen is expected to finish by itself within 8 s.
        AppFlow.await(8_000) { hot.isFinishing }
    }

    @Test
    fun rotatingTheScreenOpensNoWarmStart() {
        val chat = openChatInForeground()
        chat.recreate()
        AppFlow.idle(200)
        // generateSequence drains every queued started intent until it gets null, so each one is
        // checked, not only the first.
        generateSequence { shadowOf(AppFlow.app).nextStartedActivity }.forEach {
            assertFalse("warm start on rotation", it.component?.className == HotAppActivity::class.java.name)
        }
    }
}
