/*
 * Checks where a cold start from the splash screen leads in the real app. When setup is not done
 * it goes to SetupActivity. When setup is done and nothing was bought it goes to PurchaseActivity,
 * with enter_from set to cold_start. The first test also checks that the app runs in the main
 * process, that the integrity check passes and that the business host is on loopback.
 */
package com.quanenor.ai.chat.ui

import Telmetia.ChatPrefs
import com.blankj.utilcode.util.ProcessUtils
import com.bribeza.base.app.BaseConfig
import com.quanenor.ai.chat.help.IntegrityChecker
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.setup.SetupActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SplashJobTest {

    @Test
    fun freshInstallGoesToSetup() {
        val app = RuntimeEnvironment.getApplication()
        // the Application's start ran in full and the integrity check passes here
        assertTrue(ProcessUtils.isMainProcess())
        assertTrue(IntegrityChecker.check(app))
        assertTrue(BaseConfig.businessHost.startsWith("http://127.0.0.1:")) // set by initServices to the stand-in

        assertEquals(SetupActivity::class.java.name, AppFlow.coldStart().component!!.className)
    }

    @Test
    fun setupDoneWithoutPurchaseGoesToPaywall() {
        // Setup is marked done first so the splash screen does not send the user to setup.
        ChatPrefs.setUserHasSetup(true)

        val next = AppFlow.coldStart()
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
        // The paywall is told it was opened from a cold start.
        assertEquals("cold_start", next.getStringExtra("enter_from"))
    }
}
