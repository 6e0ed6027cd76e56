/*
 * Exercises buying VIP through Play Billing and checks the server's view of the user. `setUp`
 * gives each test a new visitor user and a registered pay listener. The listener appends each
 * callback as "pay:code" or "verify:code" to `events`, and the tests wait on that list with
 * `AppFlow.await`. `tearDown` undoes the billing setting, the VIP state and the user, so no test
 * sees another test's purchase.
 */
package com.bribeza.iap

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import com.google.gson.Gson
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.StubBackend

/** Buying VIP through Play Billing (the stand-in) and the server stand-in's /pay/gp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapPurchaseTest {
    private lateinit var app: Application
    /**
     * The callbacks are recorded in arrival order, so the assertions fix both which callbacks
     * fired and how many.
     */
    private val events = mutableListOf<String>()

    private val listener = object : IapPayListener() {
        override fun onPayResult(responseCode: Int, message: String?, productId: String, isAutoRenew: Boolean) {
            // Calling super first keeps the base listener's behaviour before the event is
            // recorded.
            super.onPayResult(responseCode, message, productId, isAutoRenew)
            events += "pay:$responseCode"
        }

        override fun onServerVerifyPurchase(
            responseCode: Int, errorMsg: String, request: VerifySubRequest?, productDetails: ProductDetails?, purchaseType: String
        ) {
            events += "verify:$responseCode"
        }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        StubBackend.initApp(app)
        // A visitor of its own, so that a purchase here leaves other tests' users without VIP.
        BaseAuthManager.authManager.updateUser(null)
        StubBackend.loginAsVisitor()
        IapManager.initialize(app, false)
        IapManager.addPayListener(listener)
        VipInfoManager.instance().attach(app)
    }

    @After
    fun tearDown() {
        IapManager.removePayListener(listener)
        // Passing nulls makes the next launched purchase unpaid again, which the
        // cancelled-purchase test depends on.
        BillingClient.setPaidForTests(null, null)
        VipInfoManager.instance().setVipState(false)
        BaseAuthManager.authManager.updateUser(null)
        // Flushes work posted during the test before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launchWeekly() {
        // `launchPurchase` takes an activity, so a real one is built and set up through
        // Robolectric.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        IapManager.launchPurchase(activity, "subs", "vip_weekly")
    }

    @Test
    fun unpaidPurchaseEndsCancelledAndLeavesTheUserWithoutVip() {
        launchWeekly()
        AppFlow.await { events.isNotEmpty() }
        // With no paid product set, the flow ends with USER_CANCELED. Only the pay callback fires,
        // and no server verification follows.
        assertEquals(listOf("pay:${BillingClient.BillingResponseCode.USER_CANCELED}"), events)
        assertFalse(VipInfoManager.instance().isVip())
        // Neither the client's state nor the server's user record becomes VIP.
        assertFalse(StubBackend.server.userById(BaseAuthManager.currentUser!!.uid).isVip)
    }

    @Test
    fun paidPurchaseIsVerifiedByTheServerAndTurnsVipOn() {
        // Marks the weekly subscription as paid, so the launch returns a purchase that then goes
        // to the server for verification.
        BillingClient.setPaidForTests(BillingClient.ProductType.SUBS, "vip_weekly")
        launchWeekly()
        // The wait covers both the callback and the VIP state, because these two can arrive
        // separately.
        AppFlow.await { events.isNotEmpty() && VipInfoManager.instance().isVip() }
        // The successful path reports only through `onServerVerifyPurchase`, with SUCCESS, and
        // `onPayResult` is never recorded.
        assertEquals(listOf("verify:${PurchaseVerifyError.SUCCESS.value}"), events)
        val uid = BaseAuthManager.currentUser!!.uid
        assertTrue(StubBackend.server.userById(uid).isVip)
        // The server keeps a purchase record tying this uid to "vip_weekly".
        assertTrue(StubBackend.server.common.purchases().values.any { it.uid == uid && it.productId == "vip_weekly" })
        // Once the server has verified the purchase, no saved order request is left behind.
        assertNull(IapVipStatusHelper.loadOrderRequest())
    }

    @Test
    fun invalidTokenIsReportedAndTheOrderDropped() {
        // Gson builds ProductDetails from a JSON object holding only the product id and type.
        val details = Gson().fromJson("""{"productId":"vip_weekly","productType":"subs"}""", ProductDetails::class.java)
        val request = VerifySubRequest("vip_weekly", "forged-token", "$4.99", "GPA.0000", 0)
        // This skips the billing flow and sends the verify request straight to the server with a
        // token it will reject.
        IapVipStatusHelper.verifyPurchase(app, request, details, "new", listener)
        AppFlow.await { events.isNotEmpty() }
        // A rejected token yields IAP_TOKEN_ERROR, drops the saved order, and leaves the user
        // without VIP.
        assertEquals(listOf("verify:${PurchaseVerifyError.IAP_TOKEN_ERROR.value}"), events)
        assertNull(IapVipStatusHelper.loadOrderRequest())
        assertFalse(VipInfoManager.instance().isVip())
    }

    @Test
    fun restoreWithNothingBoughtReportsNoTransaction() {
        val restored = mutableListOf<Boolean>()
        IapManager.restoreSubscriptions { restored += it }
        IapManager.restorePurchases { restored += it }
        // Each restore calls its callback once, so the wait is for two results.
        AppFlow.await { restored.size == 2 }
        assertEquals(listOf(false, false), restored)
    }
}
