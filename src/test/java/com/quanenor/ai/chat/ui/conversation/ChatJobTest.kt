/*
 * Runs end-to-end tests of a role's chat page against the shared StubServer. Text is typed and
 * sent through the real views, and each test waits until ConversationViewModel stops generating.
 * Results are checked in three places: the view model's messages, the rows on screen and the rows
 * in ChatDataBase. The helpers keep those checks uniform: openChat waits for the history, send
 * records the last row while it streams, and shown and stored reduce messages to (type or sender,
 * text) pairs. The quota and the auto greeting are process-wide, so setUp resets both, and
 * tearDown restores the stream handler a test may have swapped and signs out.
 */
package com.quanenor.ai.chat.ui.conversation

import Investigator.Conductance_2
import Telmetia.ChatPrefs
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.dialog.AppRateDialog
import com.quanenor.ai.chat.ui.dialog.EditAnswerDialog
import com.quanenor.ai.chat.ui.dialog.RewardAdUnlockDialog
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.user.FeedbackActivity
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** Chatting with a role: the streamed reply and its store, regenerate, a failed send's retry, the quota, the in-chat actions, the auto greeting, translation, copy, the rate dialog, an unreachable server, the quota's paywall. */
@RunWith(AppTestRunner::class)
class ChatJobTest {

    private val server = StubServer.shared()
    private val streamPath = "/api/v2/chat/chat_stream"
    /**
     * The server's original chat-stream handler is kept, so a test can wrap or replace it and
     * tearDown can put it back.
     */
    private val streamHandler = server.handler("POST", streamPath)

    @Before
    fun setUp() {
        // The quota is a process-wide static read once from the store: every test starts with the 10 free times.
        ChatTimesManager.resetTimes()
        ChatPrefs.setAutoHello(false) // the greeting (8 s after Home) would land in r1001's chat; its own test turns it on
        (ChatTimesManager.remainingTimesLiveData() as MutableLiveData<Int>).value = 10
    }

    @After
    fun tearDown() {
        // Re-registers the original handler whether or not the test replaced it, so a failing test
        // cannot leave a 500 handler for the next one.
        server.register("POST", streamPath, streamHandler)
        AppFlow.logout()
    }

    /** Home, then the chat of r1001 as the app opens it. */
    private fun openChat(home: HomeActivity = AppFlow.startHome()): RoleExploreFragment {
        val page = AppFlow.openChat(home, "r1001")
        AppFlow.await { page.requireView().findViewById<View>(R.id.lottie_loading).visibility == View.GONE } // history read
        return page
    }

    /**
     * ViewModelProvider on the fragment returns the page's existing ConversationViewModel, so the
     * test reads the same messages the page shows.
     */
    private val RoleExploreFragment.model get() = ViewModelProvider(this)[ConversationViewModel::class.java]

    private val RoleExploreFragment.list get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** Types [text] and presses send; returns the texts the last row showed until the reply was done. */
    private fun send(page: RoleExploreFragment, text: String? = null): List<String> {
        // With text null the input's current content is sent, which lets a test resend what the
        // page left in the input.
        text?.let { page.requireView().findViewById<EditText>(R.id.message_input).setText(it) }
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        val shown = mutableListOf<String>()
        AppFlow.await {
            // Each poll adds the last row's text only when it differs from the previous entry, so
            // the list records every distinct state of the streaming reply. Polling ends when the
            // model stops generating.
            lastRow(page)?.findViewById<TextView>(R.id.tv_message)?.text?.toString()?.let { if (shown.lastOrNull() != it) shown.add(it) }
            !page.model.isGenerating()
        }
        return shown
    }

    private fun lastRow(page: RoleExploreFragment): View? {
        val count = page.list.adapter!!.itemCount
        // The row at itemCount - 1 is the newest message; an empty adapter gives null.
        return if (count == 0) null else AppFlow.row(page.list, count - 1)
    }

    /** Sends [text] while the server's host can't be resolved, so the question fails. */
    private fun sendUnreachable(page: RoleExploreFragment, text: String) {
        val url = System.getProperty(Conductance_2.SERVER_URL_PROPERTY)
        System.setProperty(Conductance_2.SERVER_URL_PROPERTY, "http://chat.invalid") // DNS fails
        // The previous server URL is set back in finally, so later sends in the same test reach
        // the stub server again.
        try { send(page, text) } finally { System.setProperty(Conductance_2.SERVER_URL_PROPERTY, url) }
    }

    /** The stored rows of the chat's conversation, as (sender, text). */
    private fun stored(page: RoleExploreFragment) = ChatDataBase.getInstance().chatDao()
        .getMessages(page.model.messages().last().conversationId).map { it.from to it.messageItems[0].content }

    /** The rows the user sees, as (type, text), after the role's opening. */
    private fun shown(page: RoleExploreFragment) = page.model.messages()
        .filter { it.type != "role_scenario" && it.type != "preset" }.map { it.type to it.text }

    @Test
    fun sentMessageStreamsItsReplyIsStoredAndRegenerateReplacesIt() {
        val page = openChat()
        val shownWhileStreaming = send(page, "Hello there")
        val reply = page.model.messages().last()
        assertEquals("server", reply.type)
        assertTrue(reply.text, reply.text.contains("You said \"Hello there\""))
        assertEquals(reply.text, lastRow(page)!!.findViewById<TextView>(R.id.tv_message).text.toString())
        // At least one captured text must be a non-empty proper prefix of the final reply. That
        // shows the row updated while the stream was still arriving, not only at the end.
        assertTrue("the reply grew piece by piece: $shownWhileStreaming",
            shownWhileStreaming.any { it.isNotEmpty() && it != reply.text && reply.text.startsWith(it.trim()) })
        assertEquals(listOf("user" to "Hello there", "server" to reply.text), stored(page))

        // Regenerate must replace the reply, not add a second one: both the view model and the
        // store must end with exactly one user row and one server row.
        lastRow(page)!!.findViewById<View>(R.id.refresh_button).performClick() // regenerate
        AppFlow.await { !page.model.isGenerating() }
        val again = page.model.messages().last()
        assertTrue(again.text, again.text.startsWith("Let me say that another way."))
        assertEquals(listOf("user" to "Hello there", "server" to again.text), shown(page))
        assertEquals(listOf("user" to "Hello there", "server" to again.text), stored(page))
    }

    @Test
    fun failedSendRetriesOnceAndTheEleventhMessageOpensTheRewardDialog() {
        var failed = false
        // The first stream request gets a 500 and later ones go to the original handler, so
        // exactly one send fails.
        server.register("POST", streamPath) { req ->
            if (failed) streamHandler.handle(req) else StubServer.Reply.json(500, "{}").also { failed = true }
        }
        val page = openChat()
        send(page, "Are you there?")
        // The failed send leaves a retry_response row with empty text after the question.
        assertEquals(listOf("user" to "Are you there?", "retry_response" to ""), shown(page))
        assertEquals(10, ChatTimesManager.remainingTimesLiveData().value) // a failed send costs no free time

        lastRow(page)!!.findViewById<View>(R.id.retry_button).performClick()
        AppFlow.await { !page.model.isGenerating() }
        val reply = page.model.messages().last()
        assertEquals(listOf("user" to "Are you there?", "server" to reply.text), shown(page))
        assertEquals(listOf("user" to "Are you there?", "server" to reply.text), stored(page))
        // The question reaches the original, recording handler only once, through the retry; the
        // 500 came from the wrapper.
        assertEquals(1, server.recordedMessages().count { it == "Are you there?" })

        (2..10).forEach { send(page, "Message $it") }
        assertEquals(0, ChatTimesManager.remainingTimesLiveData().value)
        page.requireView().findViewById<EditText>(R.id.message_input).setText("Message 11")
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        val activity = page.requireActivity()
        AppFlow.await { activity.supportFragmentManager.fragments.any { it is RewardAdUnlockDialog && it.view != null } }
        // 20 rows are ten questions and ten replies; Message 11 is held back while the dialog is
        // open.
        assertEquals(20, page.model.messages().count { it.type == "user" || it.type == "server" }) // not sent
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardAdUnlockDialog>().single()
        // The unlock button is pressed only after a rewarded ad is cached, otherwise there is no
        // ad to watch.
        AppFlow.await { ads.AdManager.hasRewardAdCache(activity) }
        dialog.requireView().findViewById<View>(R.id.unlock_button).performClick() // watch the ad
        AppFlow.await { (ChatTimesManager.remainingTimesLiveData().value ?: 0) > 0 }
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        send(page) // the input kept "Message 11"
        // dropLast(1) skips the reply, so the last remaining pair is the question.
        assertEquals("user" to "Message 11", shown(page).dropLast(1).last())
        assertTrue(server.recordedMessages().contains("Message 11"))
        // The expected count is the grant minus the one send just made, for example 5 - 1 = 4 if a
        // grant is five. freeTimesPerGrant supplies the grant, so the check does not hard-code it.
        assertEquals(ChatTimesManager.freeTimesPerGrant() - 1, ChatTimesManager.remainingTimesLiveData().value)
    }

    @Test
    fun chipsEditsPinResetAndClearActOnTheChatAndTheServer() {
        val page = openChat()
        val chips = page.requireView().findViewById<RecyclerView>(R.id.recommend_tip_list)
        AppFlow.await { chips.adapter!!.itemCount > 0 }
        AppFlow.row(chips, 0).performClick() // the role's first suggestion is sent
        AppFlow.await { !page.model.isGenerating() }
        assertEquals("user" to "What are you reading?", shown(page).first())

        val reply = page.model.messages().last()
        lastRow(page)!!.findViewById<View>(R.id.edit_button).performClick() // edit the answer
        AppFlow.await { page.childFragmentManager.fragments.any { it is EditAnswerDialog && it.view != null } }
        val edit = page.childFragmentManager.fragments.filterIsInstance<EditAnswerDialog>().single()
        edit.requireView().findViewById<EditText>(R.id.answer_edit).setText("A book of sea stories.")
        edit.requireView().findViewById<View>(R.id.save_button).performClick()
        // The edit is awaited in the store first. It is then checked on the server under the key
        // conversationId/messageId and on the row itself.
        AppFlow.await { stored(page).last() == ("server" to "A book of sea stories.") }
        assertEquals("A book of sea stories.", server.editedMessages()["${reply.conversationId}/${reply.messageId}"])
        assertEquals("A book of sea stories.", lastRow(page)!!.findViewById<TextView>(R.id.tv_message).text.toString())

        // Editing my message puts it back into the input, changed and sent again.
        AppFlow.row(page.list, page.model.messages().indexOfFirst { it.type == "user" }).findViewById<View>(R.id.edit_button).performClick()
        send(page, page.requireView().findViewById<EditText>(R.id.message_input).text.toString().replace("reading", "writing"))
        assertEquals("user" to "What are you writing?", shown(page).dropLast(1).last())

        val pin = page.requireView().findViewById<View>(R.id.pin_button)
        pin.performClick()
        // Pinning gives the chat user a positive sort value, and a second click unpins it back to
        // 0.
        assertTrue(UserRoleListManager.findChatUser("r1001")!!.sort > 0)
        pin.performClick()
        assertEquals(0, UserRoleListManager.findChatUser("r1001")!!.sort)

        // Capping the page at STARTED pauses it, and the pause is expected to copy the last
        // message text into the chat list. The page is resumed right after.
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow() // leave
        assertEquals(page.model.messages().last().text, UserRoleListManager.findChatUser("r1001")!!.lastMessage)
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()

        val first = page.model.messages().last().conversationId
        page.requireView().findViewById<View>(R.id.reset_button).performClick()
        AppFlow.confirm(page.requireActivity())
        AppFlow.await { page.model.messages().any { it.type == "new_conversation" } }
        send(page, "Hello again")
        assertNotEquals(first, page.model.messages().last().conversationId)
        assertEquals("user" to "Hello again", stored(page).first())
        // The old conversation keeps four rows: the chip question and its edited reply, plus the
        // rewritten question and its reply.
        assertEquals(4, ChatDataBase.getInstance().chatDao().getMessages(first).size) // the earlier conversation stays

        // Clearing history empties the screen and also deletes the earlier conversation's rows
        // from the store, so the count drops from 4 to 0.
        page.requireView().findViewById<View>(R.id.clear_history_button).performClick()
        AppFlow.confirm(page.requireActivity())
        AppFlow.await { shown(page).isEmpty() }
        assertEquals(0, ChatDataBase.getInstance().chatDao().getMessages(first).size)
    }

    @Test
    fun theAutoGreetingLandsInTheChatListAndTheConversation() {
        ChatPrefs.setAutoHello(true)
        val home = AppFlow.startHome() // Home asks for it; the server sends its top role's prologue and a photo
        val greeting = UserRoleListManager.findRoleById("r1001")!!.prologue.text
        // The greeting is recognised by the role's prologue text, and 25 s leaves room for the
        // greeting's delay after Home.
        AppFlow.await(25_000) { server.recordedMessages().contains(greeting) && UserRoleListManager.findChatUser("r1001") != null }
        val user = UserRoleListManager.findChatUser("r1001")!!
        // The chat list preview is the photo message string, and the 2 unread are the greeting and
        // the photo.
        assertEquals(home.getString(R.string.photo_msg) to 2, user.lastMessage to user.unreadCount)
        val dao = ChatDataBase.getInstance().chatDao()
        // getConversations suspends, so runBlocking is used. The poll waits until all of r1001's
        // conversations together hold the two stored messages.
        AppFlow.await { runBlocking { ChatRepository.getInstance().getConversations("r1001") }.sumOf { dao.getMessages(it.conversationId).size } == 2 }

        val page = openChat(home)
        assertEquals(listOf("server" to greeting, "photo" to ""), shown(page))
        // Opening the chat marks both messages as read.
        assertEquals(0, UserRoleListManager.findChatUser("r1001")!!.unreadCount)
    }

    @Test
    fun aSecondGreetingRequestDoesNotDeliverTheFirstGreetingAgain() {
        ChatPrefs.setAutoHello(true)
        AppFlow.startHome()
        AppFlow.await(25_000) { UserRoleListManager.findChatUser("r1001") != null }
        assertEquals(2, UserRoleListManager.findChatUser("r1001")!!.unreadCount)
        com.quanenor.ai.chat.data.MessageManager.requestAutoMessage() // Home asks again
        AppFlow.idle(6_000) // its 5 s timer fires; the server answers only after 8 s
        // In the window between the second request's timer and the server's answer, the count must
        // stay 2, which shows the first greeting is not delivered again.
        assertEquals(2, UserRoleListManager.findChatUser("r1001")!!.unreadCount)
        // The new greeting brings its own two messages, so 2 + 2 = 4.
        AppFlow.await(25_000) { UserRoleListManager.findChatUser("r1001")!!.unreadCount == 4 } // the new greeting
    }

    @Test
    fun aReplyIsTranslatedAndCopiedAndTheNinthSendAsksForARatingWhose2StarsOpenFeedback() {
        LocaleHelper.saveLanguage("fr") // translation (on by default) runs for a language other than English
        // The rate dialog is offered once per process (statics): count the sends from zero.
        listOf("sentCount" to 0, "ratePrompted" to false).forEach { (name, value) ->
            RoleExploreFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        val page = openChat()
        (1..8).forEach { send(page, "Message $it") }
        // After eight sends no rate dialog may be open; the ninth send is the one expected to open
        // it.
        assertTrue(page.childFragmentManager.fragments.none { it is AppRateDialog })
        send(page, "Message 9")
        val reply = page.model.messages().last()
        // The reply carries the [fr] prefix, and the store keeps that same translated text.
        assertTrue(reply.text, reply.text.startsWith("[fr] You said \"Message 9\""))
        assertEquals("server" to reply.text, stored(page).last())
        // A long press on the message is expected to copy its text to the clipboard.
        lastRow(page)!!.findViewById<View>(R.id.tv_message).performLongClick()
        assertEquals(reply.text, ClipboardUtils.getText().toString())

        AppFlow.await { page.childFragmentManager.fragments.any { it is AppRateDialog && it.view != null } }
        val rate = page.childFragmentManager.fragments.filterIsInstance<AppRateDialog>().single()
        // The child at index 1 is the second star, so this rates 2.
        rate.requireView().findViewById<ViewGroup>(R.id.star_view).getChildAt(1).performClick() // 2 stars
        AppFlow.await { ChatPrefs.hasAppRate() } // after its half-second pause
        // A rating of 2 stars is expected to start FeedbackActivity next.
        AppFlow.next(FeedbackActivity::class.java)
    }

    @Test
    fun anUnreachableServerLeavesTheQuestionFailedWithResendAndTheQuotaDialogsPurchaseOpensThePaywall() {
        val page = openChat()
        sendUnreachable(page, "Still there")
        // With the host unresolvable only the question is kept, with status fail, and no reply row
        // appears either on screen or in the store.
        assertEquals(listOf("user" to "Still there"), shown(page))
        assertEquals("fail", page.model.messages().last().status)
        assertEquals(listOf("user" to "Still there"), stored(page))

        // The URL is restored at this point, so the resend reaches the stub server and a reply is
        // stored after the same question.
        lastRow(page)!!.findViewById<View>(R.id.resend_button).performClick()
        AppFlow.await { !page.model.isGenerating() }
        val reply = page.model.messages().last()
        assertEquals(listOf("user" to "Still there", "server" to reply.text), shown(page))
        assertEquals(listOf("user" to "Still there", "server" to reply.text), stored(page))

        (ChatTimesManager.remainingTimesLiveData() as MutableLiveData<Int>).value = 0
        page.requireView().findViewById<EditText>(R.id.message_input).setText("One more")
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        val activity = page.requireActivity()
        AppFlow.await { activity.supportFragmentManager.fragments.any { it is RewardAdUnlockDialog && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<RewardAdUnlockDialog>().single()
            .requireView().findViewById<View>(R.id.vip_button).performClick() // purchase
        val paywall = AppFlow.nextIntent()
        assertEquals(PurchaseActivity::class.java.name, paywall.component?.className)
        // The paywall is told it was opened by the chat quota through the enter_from extra.
        assertEquals("chat_time_limit", paywall.getStringExtra("enter_from"))
    }

    @Test
    fun aResendWithNoTimesLeftKeepsTheFailedQuestion() {
        val page = openChat()
        sendUnreachable(page, "Still there")
        (ChatTimesManager.remainingTimesLiveData() as MutableLiveData<Int>).value = 0
        lastRow(page)!!.findViewById<View>(R.id.resend_button).performClick()
        AppFlow.idle(500)
        // With no times left, the resend leaves the failed question untouched: after 500 ms it is
        // still the only row, both shown and stored.
        assertEquals(listOf("user" to "Still there"), shown(page))
        assertEquals(listOf("user" to "Still there"), stored(page))
    }
}
