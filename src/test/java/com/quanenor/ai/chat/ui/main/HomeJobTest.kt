/*
 * Runs end-to-end tests of the Home screen against the shared StubServer. They cover the Explore
 * pager's roles, filtered by the stored gender preference and by review mode. They also cover a
 * VIP role's paywall from the chat list, a like reaching the server, the unlock dialog on a VIP
 * role's explore page, the guide shown once, and an offline start from cached roles. Tests that
 * change server state or swap a handler restore it in finally, and every test signs out
 * afterwards.
 */
package com.quanenor.ai.chat.ui.main

import Telmetia.ChatPrefs
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.request.RoleAction
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.dialog.HomeGuideDialog
import com.quanenor.ai.chat.ui.dialog.RewardAdUnlockDialog
import com.quanenor.ai.chat.ui.main.fragment.ExploreFragment
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.main.fragment.UserChatFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Home: Explore's roles from the server, the VIP gate, likes, the guide, offline. */
@RunWith(AppTestRunner::class)
class HomeJobTest {

    @After
    fun tearDown() = AppFlow.logout()

    private val server = StubServer.shared()

    @Test
    fun exploreShowsTheServerRolesOfThePreferredGenderWithoutNsfwInReview() {
        ChatPrefs.setSetupPronoun(Gender.FEMALE.value) // the gender preference as Setup stores it
        server.common.setUnderReview(true) // a first launch in review mode: NSFW roles are hidden
        // Review mode is switched off again in finally, once Home has seen it, so later launches
        // are not in review.
        val home = try { AppFlow.startHome().also { AppFlow.await { Melviza.ReviewStatusChecker.isUnderReviewed() } } } finally { server.common.setUnderReview(false) }
        val explore = home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        AppFlow.await { explore.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter != null }
        val adapter = explore.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!
        @Suppress("UNCHECKED_CAST")
        val shown = adapter.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(adapter) as List<RoleItem>
        // The female roles among the server's twelve, by weight, less the NSFW r1003 and r1009
        assertEquals(listOf("r1001", "r1005", "r1007", "r1011"), shown.map { it.roleId })
        // itemCount is the four roles plus one copy at each end, so 4 + 2 = 6.
        assertEquals(shown.size + 2, adapter.itemCount) // endless paging: a copy at each end
    }

    @Test
    fun vipRoleOpensThePaywallForNonVipAndLikeReachesServer() {
        val home = AppFlow.startHome()
        // chat_button switches Home to UserChatFragment, and the looper is idled so the fragment
        // transaction runs.
        home.findViewById<android.view.View>(R.id.chat_button).performClick()
        ShadowLooper.idleMainLooper()
        val chat = home.supportFragmentManager.fragments.filterIsInstance<UserChatFragment>().single()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val vipIndex = UserRoleListManager.userRoleListLiveData.value!!.indexOfFirst { it.roleId == "r1004" } // Ren, VIP only
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the list is
        // scrolled and then awaited.
        list.scrollToPosition(vipIndex)
        AppFlow.await { list.findViewHolderForAdapterPosition(vipIndex) != null }
        list.findViewHolderForAdapterPosition(vipIndex)!!.itemView.performClick()
        // The non-VIP tap is expected to start PurchaseActivity with enter_from set to
        // role_unlock.
        val paywall = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall.component!!.className)
        assertEquals("role_unlock", paywall.getStringExtra("enter_from"))

        // The like is posted through HomeViewModel. The server's record for the current uid must
        // then list r1002 once the local role shows as liked.
        ViewModelProvider(home)[HomeViewModel::class.java].postRoleLike("r1002", RoleAction.LIKE.value)
        val user = server.userById(BaseAuthManager.currentUser!!.uid)
        AppFlow.await { UserRoleListManager.findRoleById("r1002")!!.isLiked }
        assertTrue(user.likedRoles.contains("r1002"))
    }

    @Test
    fun aVipRolesExplorePageTakesANonVipMessageOnlyAfterItsUnlockDialogsRewardedAd() {
        val home = AppFlow.startHome()
        val explore = home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        val pager = explore.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The pager index is the role's list index plus one, because position 0 holds the copy at
        // the start of the endless paging.
        pager.setCurrentItem(UserRoleListManager.userRoleListLiveData.value!!.indexOfFirst { it.roleId == "r1004" } + 1, false) // Ren, VIP only
        AppFlow.await { RoleExploreFragment.currentRoleId() == "r1004" }
        // Several role pages may exist; the resumed one belongs to the current role.
        val page = explore.childFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().first { it.isResumed }.requireView()
        page.findViewById<EditText>(R.id.message_input).setText("Hello Ren")
        page.findViewById<View>(R.id.send_button).performClick()
        AppFlow.await { home.supportFragmentManager.fragments.any { it is RewardAdUnlockDialog && it.view != null } }
        // The message is held back: r1004 has no chat user yet and the input still holds the text.
        assertEquals(null to "Hello Ren", UserRoleListManager.findChatUser("r1004") to page.findViewById<EditText>(R.id.message_input).text.toString()) // not sent
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<RewardAdUnlockDialog>().single().requireView()
        // Earlier started activities are cleared, so nextIntent returns the paywall the purchase
        // button opens.
        shadowOf(AppFlow.app).clearNextStartedActivities()
        dialog.findViewById<View>(R.id.vip_button).performClick() // purchase
        val paywall = AppFlow.nextIntent()
        assertEquals(listOf(PurchaseActivity::class.java.name, "role_unlock", "r1004"),
            listOf(paywall.component!!.className, paywall.getStringExtra("enter_from"), paywall.getStringExtra("role_id")))
        // Once a rewarded ad is cached, watching it is expected to send the held message, which
        // the server then records.
        AppFlow.await { ads.AdManager.hasRewardAdCache(home) }
        dialog.findViewById<View>(R.id.unlock_button).performClick() // watch the ad
        AppFlow.await { server.recordedMessages().contains("Hello Ren") }
    }

    @Test
    fun guideShowsOnceAndOfflineHomeShowsTheCachedRoles() {
        // Finds HomeGuideDialog among Explore's child fragments of the given Home.
        val guides = { home: HomeActivity -> home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<HomeGuideDialog>() }
        // The first Home shows the guide.
        assertTrue(guides(AppFlow.startHome()).single().dialog!!.isShowing)

        // No network and the server unreachable: the next Home loads the roles the last start cached
        val cached = ChatPrefs.roleListByTag("").chatList.map { it.roleId }
        // No active network and a hot-roles endpoint that throws leave the cache as the only
        // source of roles.
        shadowOf(AppFlow.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The original hot-roles handler is kept, so finally can register it again for later
        // tests.
        val hot = server.handler("POST", "/api/v2/chat/role/hot")
        server.register("POST", "/api/v2/chat/role/hot") { throw java.io.IOException("offline") }
        try {
            UserRoleListManager.userRoleListLiveData.value = ArrayList() // as a new process starts
            val home = AppFlow.launch<HomeActivity>(Intent(AppFlow.app, HomeActivity::class.java))
            AppFlow.await { UserRoleListManager.userRoleListLiveData.value.orEmpty().isNotEmpty() }
            assertEquals(cached, UserRoleListManager.userRoleListLiveData.value!!.map { it.roleId })
            // The second Home has roles but no guide, which shows the guide appears once.
            assertTrue(cached.isNotEmpty() && guides(home).isEmpty()) // the guide showed only once
        } finally {
            server.register("POST", "/api/v2/chat/role/hot", hot)
        }
    }
}
