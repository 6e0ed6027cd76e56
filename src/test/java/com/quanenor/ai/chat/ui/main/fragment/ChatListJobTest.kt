/*
 * Exercises Home's chat list tab (UserChatFragment) and the favourites screen against the stub
 * server. Chat users are made either by chatting on the Explore pager through chatOnCurrentPage or
 * directly through UserRoleListManager. The chat tab is then opened and its RecyclerView rows are
 * compared with ChatPrefs.chatUserList() and the Room chat database. Pinning, deleting after a
 * confirm, saving when Explore is left, favouriting through HomeViewModel, and row taps that start
 * a conversation or the paywall each get their own test, and each test ends in logout.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Telmetia.ChatPrefs
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.live.event.EventIntentLiveData
import com.bytejourney.and.whisper.R
import com.google.android.gms.ads.AdView
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.RoleAction
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.main.FavoriteRoleListActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import com.quanenor.ai.chat.viewmodel.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The chat list (Home's second tab) and the favourites. */
@RunWith(AppTestRunner::class)
class ChatListJobTest {

    @After
    fun tearDown() = AppFlow.logout()

    /** Sends [text] on the Explore page showing now, and returns its role id. */
    private fun chatOnCurrentPage(explore: ExploreFragment, text: String): String {
        // Idles first so the pager has settled and currentRoleId matches the page that is showing.
        ShadowLooper.idleMainLooper()
        val roleId = RoleExploreFragment.currentRoleId()
        // The pager can hold several RoleExploreFragment pages at once; only the resumed one is
        // the visible page.
        val page = explore.childFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().first { it.isResumed }
        page.requireView().findViewById<EditText>(R.id.message_input).setText(text)
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        // ViewModelProvider keyed on the page returns the ConversationViewModel that page already
        // uses, so isGenerating reflects its reply.
        val chat = ViewModelProvider(page)[ConversationViewModel::class.java]
        // Waits with a larger limit, until the role is a chat user and generation has stopped.
        AppFlow.await(30_000) { UserRoleListManager.findChatUser(roleId) != null && !chat.isGenerating() } // the answer streamed in
        return roleId
    }

    /**
     * Reads the text of view [id] from every row, in adapter order, through AppFlow.row.
     */
    private fun rows(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        AppFlow.row(list, it).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun chattedRolesAreListedPinnedFirstAndDeleteRemovesOne() {
        val home = AppFlow.startHome()
        val explore = home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        val first = chatOnCurrentPage(explore, "Hello there")
        // Pins the first role on its own Explore page before moving on, which should later put it
        // at the top of the chat list.
        explore.childFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().first { it.isResumed }
            .requireView().findViewById<View>(R.id.pin_button).performClick()
        val pager = explore.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Moves to the next role without animation, so the second chat goes to a different role.
        pager.setCurrentItem(pager.currentItem + 1, false)
        val second = chatOnCurrentPage(explore, "Good evening")

        home.findViewById<View>(R.id.chat_button).performClick() // leaving Explore saves the last messages
        val chat = home.supportFragmentManager.fragments.filterIsInstance<UserChatFragment>().single()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_user_list)
        AppFlow.await { list.adapter!!.itemCount == 2 }
        // The expected row order is first (pinned) then second, given as role names.
        val names = listOf(first, second).map { UserRoleListManager.findRoleById(it)!!.roleName }
        assertEquals(names, rows(list, R.id.tv_user_name)) // the pinned one first
        val stored = listOf(first, second).map { UserRoleListManager.findChatUser(it)!!.lastMessage }
        // Each stored last message must be non-blank and differ from what was sent, so it is the
        // role's reply and not the user's text.
        assertTrue(stored.zip(listOf("Hello there", "Good evening")).all { (last, asked) -> last.isNotBlank() && last != asked }) // the replies
        assertEquals(stored, rows(list, R.id.tv_last_message))

        val dao = ChatDataBase.getInstance().chatDao()
        // The second role's conversation ids are collected before deletion so their Room messages
        // can be checked afterwards.
        val conversations = runBlocking { ChatRepository.getInstance().getConversations(second) }.map { it.conversationId }
        assertTrue(conversations.any { dao.getMessages(it).isNotEmpty() })
        // Row 1 is the second, unpinned role; its delete only takes effect after the confirm.
        AppFlow.row(list, 1).findViewById<View>(R.id.delete_button).performClick()
        AppFlow.confirm(home)
        AppFlow.await { list.adapter!!.itemCount == 1 }
        // Deletion is checked in three places: the persisted list, the in-memory lookup and the
        // Room messages.
        assertEquals(listOf(first), ChatPrefs.chatUserList().userList.map { it.roleId })
        assertEquals(null, UserRoleListManager.findChatUser(second))
        assertTrue(conversations.all { dao.getMessages(it).isEmpty() }) // its Room rows are gone
    }

    @Test
    fun aRowsPinMovesItFirstAndPressedAgainPutsItBack() {
        // Auto hello is off so no greeting adds or changes chat users behind the test.
        ChatPrefs.setAutoHello(false)
        val home = AppFlow.startHome()
        // The sleep keeps the two creation times apart so the order between the two users is
        // fixed.
        listOf("r1002", "r1004").forEach { UserRoleListManager.ensureChatUser(UserRoleListManager.findRoleById(it)!!); Thread.sleep(5) } // r1004 the newer, first
        home.findViewById<View>(R.id.chat_button).performClick()
        val list = home.supportFragmentManager.fragments.filterIsInstance<UserChatFragment>().single().requireView().findViewById<RecyclerView>(R.id.chat_user_list)
        AppFlow.await { list.adapter!!.itemCount == 2 }
        // Row tags hold role ids, so order() gives the roles in displayed order.
        fun order() = (0 until 2).map { AppFlow.row(list, it).tag }
        // The persisted sort value of r1002, which the asserts expect to be positive while pinned
        // and 0 after unpinning.
        fun stored() = ChatPrefs.chatUserList().userList.single { it.roleId == "r1002" }.sort
        assertEquals(listOf("r1004", "r1002"), order())
        // Pins row 1 (r1002), which should lift it above the newer r1004.
        AppFlow.row(list, 1).findViewById<View>(R.id.top_button).performClick()
        AppFlow.await { order() == listOf("r1002", "r1004") }
        assertEquals(home.getString(R.string.cancel_top), AppFlow.row(list, 0).findViewById<TextView>(R.id.tv_top).text.toString())
        assertTrue(stored() > 0)
        AppFlow.row(list, 0).findViewById<View>(R.id.top_button).performClick() // Unpin
        AppFlow.await { order() == listOf("r1004", "r1002") }
        // Label and stored sort are paired into one assert: the label goes back to the top string
        // and sort back to 0.
        assertEquals(home.getString(R.string.top) to 0, AppFlow.row(list, 1).findViewById<TextView>(R.id.tv_top).text.toString() to stored())
    }

    @Test
    fun aChatUserAddedByAMessageIsSavedWhenExploreIsLeft() {
        ChatPrefs.setAutoHello(false)
        AppFlow.startHome()
        // pendingSave is a private static field, so reflection sets it on a null receiver; it is
        // cleared before the add below.
        UserRoleListManager::class.java.getDeclaredField("pendingSave").apply { isAccessible = true }.set(null, false) // nothing else pending
        UserRoleListManager.addChatUser(UserRoleListManager.findRoleById("r1002")!!, "Hi", 1) // as a greeting does
        UserRoleListManager.saveChatUserToDisk() // as leaving Explore does
        // Polls the persisted list until r1002 appears with "Hi" as its last message.
        AppFlow.await { ChatPrefs.chatUserList().userList.any { it.roleId == "r1002" && it.lastMessage == "Hi" } }
    }

    @Test
    fun favouritedRoleIsInFavouritesUntilUnfavourited() {
        val home: HomeActivity = AppFlow.startHome()
        // Likes r1002 through HomeViewModel, then waits until the local role copy shows it as
        // liked.
        ViewModelProvider(home)[HomeViewModel::class.java].postRoleLike("r1002", RoleAction.LIKE.value)
        AppFlow.await { UserRoleListManager.findRoleById("r1002")!!.isLiked }

        val drawer = home.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        AppFlow.row(drawer.requireView().findViewById(R.id.recycler_view), 1).performClick() // "Your favorites"
        val favourites = AppFlow.next(FavoriteRoleListActivity::class.java)
        val list = favourites.findViewById<RecyclerView>(R.id.recycler_view)
        AppFlow.await { list.adapter!!.itemCount > 0 }
        assertEquals(2, list.adapter!!.itemCount) // Kai and the footer
        assertEquals("Kai", AppFlow.row(list, 0).findViewById<TextView>(R.id.tv_name).text.toString())

        AppFlow.row(list, 0).findViewById<View>(R.id.like_button).performClick()
        // The stub server's record of the signed-in user, used to check likedRoles after the
        // unlike.
        val user = StubServer.shared().userById(BaseAuthManager.currentUser!!.uid)
        // Waits for both the removal on the server and the CancelFavorite event posted to
        // EventIntentLiveData.
        AppFlow.await { !user.likedRoles.contains("r1002") && EventIntentLiveData.liveEvent.value?.event == "CancelFavorite" }
        val event = EventIntentLiveData.liveEvent.value!!
        assertEquals("CancelFavorite" to "r1002", event.event to event.data?.getStringExtra("role_id"))
        // After the unlike the list drops Kai and its footer, leaving no rows.
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(UserRoleListManager.findRoleById("r1002")!!.isLiked)
    }

    @Test
    fun rowsOpenTheirChatOrThePaywallPlusOpensCreateAndOnlyNonVipSeesTheBanner() {
        ChatPrefs.setAutoHello(false)
        val home = AppFlow.startHome()
        listOf("r1002", "r1004").forEach { UserRoleListManager.ensureChatUser(UserRoleListManager.findRoleById(it)!!) } // as opening their chats does
        home.findViewById<View>(R.id.chat_button).performClick()
        val chat = home.supportFragmentManager.fragments.filterIsInstance<UserChatFragment>().single().requireView()
        val list = chat.findViewById<RecyclerView>(R.id.chat_user_list)
        AppFlow.await { list.adapter!!.itemCount == 2 }
        // Clears earlier starts so each started() reads only the activity launched by the latest
        // tap.
        shadowOf(AppFlow.app).clearNextStartedActivities()
        // Returns the started class with enter_from, or with role_id when enter_from is absent, so
        // one pair covers both conversation and paywall launches.
        fun started() = shadowOf(AppFlow.app).nextStartedActivity.let { it.component!!.className to (it.getStringExtra("enter_from") ?: it.getStringExtra("role_id")) }
        // Finds the row by its role-id tag rather than by position, taps its item layout and
        // reports what that started.
        fun tap(roleId: String) = (0 until 2).map { AppFlow.row(list, it) }.single { it.tag == roleId }.findViewById<View>(R.id.item_layout).performClick().let { started() }
        assertEquals(RoleConversationActivity::class.java.name to "r1002", tap("r1002"))
        assertEquals(PurchaseActivity::class.java.name to "role_unlock", tap("r1004")) // Ren is VIP only
        AppFlow.idle(6_000) // the "create a character" panel folds into the "+" button
        chat.findViewById<View>(R.id.add_custom_button).apply { assertTrue(isShown) }.performClick()
        assertEquals(AddCustomRoleActivity::class.java.name to null, started())

        val banner = chat.findViewById<ViewGroup>(R.id.banner_ad_container)
        assertTrue(banner.isShown && banner.getChildAt(0) is AdView) // ad_scene_user_chat for a non-VIP user
        // Once VIP is granted the banner is emptied and hidden, and the VIP-only r1004 opens its
        // conversation instead of the paywall.
        AppFlow.grantVip()
        assertEquals(0 to View.GONE, banner.childCount to banner.visibility)
        assertEquals(RoleConversationActivity::class.java.name to "r1004", tap("r1004"))
    }
}
