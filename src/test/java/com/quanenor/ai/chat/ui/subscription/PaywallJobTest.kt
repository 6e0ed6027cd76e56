/*
 * Tests the paywall that a set-up, non-VIP user meets on cold start. coldStartPaywall runs the
 * splash, checks that its next intent targets PurchaseActivity and builds that activity from the
 * intent. The tests then restore and buy, and check VipInfoManager, the stub server's user record
 * and the intents that follow. Each paywall controller is kept in screens so tearDown can destroy
 * it. tearDown also clears the BillingClient test purchase and logs out, so no test inherits
 * another's listener, purchase or user. A purchase only succeeds after
 * BillingClient.setPaidForTests names a product.
 */
package com.quanenor.ai.chat.ui.subscription

import Telmetia.ChatPrefs
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.SplashActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The paywall as the cold start opens it: its combo, restoring and buying VIP. */
@RunWith(AppTestRunner::class)
class PaywallJobTest {
    /**
     * The application object, used to look up strings and to read the next activity it started.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Controllers of the paywalls built so far, destroyed in tearDown.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        // Destroyed, the paywall takes its pay listener off IapManager (a static).
        screens.forEach { it.pause().stop().destroy() }
        // Clears the product that test billing reports as paid.
        BillingClient.setPaidForTests(null, null)
        AppFlow.logout() // the next test starts as a new visitor
    }

    /** Set up and not VIP: the splash opens the paywall (the splash runs at least 5.5 s). */
    private fun coldStartPaywall(): PurchaseActivity {
        // Marks setup as done, so the splash goes on to the paywall instead of the setup screens.
        ChatPrefs.setUserHasSetup(true)
        // A user whose first launch was two days ago: past the new-user combo's day.
        Tolanes.Allottee_2.Hematonic("sp_key_main_app_first_open_ts", System.currentTimeMillis() - 2 * 86_400_000L)
        // setup() takes the splash through create, start and resume; nextIntent then reads the
        // activity it started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = AppFlow.nextIntent()
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
        val paywall = Robolectric.buildActivity(PurchaseActivity::class.java, next).setup().also { screens += it }.get()
        // Waits for the visitor login, since the tests read the uid.
        AppFlow.await { BaseAuthManager.currentUser?.uid?.isNotEmpty() == true }
        return paywall
    }

    private fun layout(paywall: PurchaseActivity) {
        val root = paywall.window.decorView
        // Gives the window a fixed 1080x4000 size and lays it out, because a RecyclerView adds its
        // row views only during layout; without this, childCount is 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    /**
     * Titles of the rows that layout has attached, in the order they are shown, not the adapter's
     * items.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun coldStartShowsTheDefaultComboAndRestoringNothingSaysNoTransaction() {
        val paywall = coldStartPaywall()
        val list = paywall.findViewById<RecyclerView>(R.id.rv_purchases)
        layout(paywall)
        // The order is the default combo; index 1 is the yearly row used in the purchase test.
        assertEquals(listOf("Weekly", "$39.99/Year", "Lifetime"), texts(list))

        paywall.findViewById<View>(R.id.restore_button).performClick()
        // Restoring works asynchronously, so the test waits for the toast before reading it.
        AppFlow.await { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_content)
        assertEquals(app.getString(R.string.sub_restore_no_transaction), toast.text.toString())
        assertFalse(VipInfoManager.instance().isVip())
    }

    @Test
    fun anUnpaidPurchaseLeavesTheUserWithoutVipAndAPaidOneLeadsHomeWithVip() {
        val paywall = coldStartPaywall()
        val uid = BaseAuthManager.currentUser!!.uid
        val buy = paywall.findViewById<View>(R.id.btn_purchase)

        // No paid product is set yet, so this purchase must not succeed; the main looper is idled
        // for 2 s, 200 ms of real time pass for background threads, then it is idled again.
        buy.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        Thread.sleep(200)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(VipInfoManager.instance().isVip())
        assertFalse(StubServer.shared().userById(uid).isVip)
        assertFalse(paywall.isFinishing)

        // The yearly row (its purchase token is not one another test has had verified).
        layout(paywall)
        // Selects the yearly row, index 1 of the combo.
        paywall.findViewById<RecyclerView>(R.id.rv_purchases).getChildAt(1).performClick()
        // From here test billing reports vip_yearly as a paid subscription.
        BillingClient.setPaidForTests(BillingClient.ProductType.SUBS, "vip_yearly")
        buy.performClick()
        // A verified purchase opens the success screen, and the server already marks the user VIP
        // and keeps a purchase record for that uid and product.
        val next = AppFlow.nextIntent()
        assertEquals(PurchaseSuccessActivity::class.java.name, next.component!!.className)
        assertTrue(StubServer.shared().userById(uid).isVip)
        assertTrue(StubServer.shared().common.purchases().values.any { it.uid == uid && it.productId == "vip_yearly" })

        val success = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, next).setup().get()
        // Closing the success screen leads to Home, and locally the user is VIP by then.
        success.findViewById<View>(R.id.close_button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(VipInfoManager.instance().isVip())
    }
}
