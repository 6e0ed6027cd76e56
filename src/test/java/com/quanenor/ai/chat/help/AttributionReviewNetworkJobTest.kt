/*
 * Runs the real app against StubServer to check three behaviours. UTM values saved through
 * InstallInfoManager appear in the common request parameters. Review mode filters nsfw roles from
 * the role list and flags requests with is_under_review. A lost network shows NetworkErrorDialog
 * until the connection returns. nextRoleRequest wraps the server's hot role list handler to
 * capture chosen parameters, triggers one role list request and then restores the handler. Each
 * test resets the process-wide state it changed in a finally block.
 */
package com.quanenor.ai.chat.help

import Clustered.InstallInfoManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.bribeza.base.installl.bean.InstallInfoBean
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.dialog.NetworkErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap

@RunWith(AppTestRunner::class)
class AttributionReviewNetworkJobTest {
    private val server = StubServer.shared()
    private val rolesPath = "/api/v2/chat/role/hot"

    /** Asks the role list as the app does and returns the common parameters of that request. */
    private fun nextRoleRequest(vararg keys: String): Map<String, String> {
        // The current handler is kept so the capturing one can answer through it and be swapped
        // back out afterwards.
        val handler = server.handler("POST", rolesPath)
        val seen = ConcurrentHashMap<String, String>()
        // Records each asked key from the request and still answers through the kept handler, so
        // the app gets its normal role list.
        server.register("POST", rolesPath) { req -> keys.forEach { seen[it] = req.str(it) }; handler.handle(req) }
        try {
            UserRoleListManager.requestAllRoleList(false)
            // Waits until a value for every asked key is stored; if one never arrives, await times
            // out and the test fails.
            AppFlow.await { seen.size == keys.size }
        } finally {
            // Put back in finally so a failed wait does not leave the capture on the shared server
            // for later tests.
            server.register("POST", rolesPath, handler)
        }
        return seen
    }

    @Test
    fun storedInstallReferrerUtmGoesIntoCommonParams() {
        InstallInfoManager.saveInstallInfo(InstallInfoBean().apply {
            utmSource = "facebook_ads"; utmCampaign = "spring"; utmMedium = "cpc"
        })
        try {
            val params = nextRoleRequest("utm_source", "utm_campaign", "utm_medium", "utm_content")
            // utm_content was never saved, and the test expects it to be sent with the value
            // "empty" rather than left out.
            assertEquals(mapOf("utm_source" to "facebook_ads", "utm_campaign" to "spring", "utm_medium" to "cpc",
                "utm_content" to "empty"), params)
        } finally {
            InstallInfoManager.saveInstallInfo(InstallInfoBean()) // statics outlive the test
        }
    }

    @Test
    fun underReviewFiltersRolesAndFlagsRequests() {
        // The server reports review mode for the cold start that follows; it is switched off in
        // finally because the server is shared.
        server.common.setUnderReview(true)
        try {
            AppFlow.coldStart() // the splash screen asks the review check
            AppFlow.await { Melviza.ReviewStatusChecker.isUnderReviewed() }
            // The list must be non-empty and hold no nsfw role, so an earlier unfiltered list does
            // not satisfy the wait.
            AppFlow.await(20_000) { UserRoleListManager.userRoleListLiveData.value.orEmpty().let { it.isNotEmpty() && it.none { r -> r.isNsfw } } }
            assertEquals(8, UserRoleListManager.userRoleListLiveData.value!!.size) // 12 roles less the 4 nsfw ones
            // A later role request carries is_under_review as the string "true".
            assertEquals("true", nextRoleRequest("is_under_review")["is_under_review"])
        } finally {
            server.common.setUnderReview(false)
        }
    }

    @Test
    fun losingTheConnectionShowsTheDialogUntilItComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val activity: FragmentActivity = AppFlow.launch(AppFlow.coldStart())
        // Robolectric's shadow exposes the registered network callbacks, which the test calls
        // directly to simulate network changes.
        val callbacks = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).networkCallbacks
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<NetworkErrorDialog>()
        assertTrue(callbacks.isNotEmpty()) // NetworkHelper registered at the app's start

        // Every registered callback is told of the loss, so it does not matter which one drives
        // the dialog.
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        AppFlow.await { dialogs().isNotEmpty() }
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        AppFlow.await { dialogs().isEmpty() }
    }
}
