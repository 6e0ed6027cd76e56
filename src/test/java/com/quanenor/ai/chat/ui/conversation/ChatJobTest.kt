package com.quanenor.ai.chat.ui.conversation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.dialog.RewardAdUnlockDialog
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** Chatting with a role (issue 10): the streamed reply and its store, regenerate, a failed send's retry, the quota. */
@RunWith(AppTestRunner::class)
class ChatJobTest {

    private val server = StubServer.shared()
    private val streamPath = "/api/v2/chat/chat_stream"
    private val streamHandler = server.handler("POST", streamPath)

    @Before
    fun setUp() {
        // The quota is a process-wide static read once from the store: every test starts with the 10 free times.
        ChatTimesManager.resetTimes()
        (ChatTimesManager.remainingTimesLiveData() as MutableLiveData<Int>).value = 10
    }

    @After
    fun tearDown() {
        server.register("POST", streamPath, streamHandler)
        AppFlow.logout()
    }

    /** Home, then the chat of r1001 as the app opens it. */
    private fun openChat(): RoleExploreFragment {
        val home = AppFlow.startHome()
        RoleConversationActivity.start(home, "r1001")
        val chat = AppFlow.next(RoleConversationActivity::class.java)
        AppFlow.await { chat.supportFragmentManager.fragments.any { it is RoleExploreFragment && it.view != null } }
        val page = chat.supportFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().single()
        AppFlow.await { page.requireView().findViewById<View>(R.id.lottie_loading).visibility == View.GONE } // history read
        return page
    }

    private val RoleExploreFragment.model get() = ViewModelProvider(this)[ConversationViewModel::class.java]

    private val RoleExploreFragment.list get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** Types [text] and presses send; returns the texts the last row showed until the reply was done. */
    private fun send(page: RoleExploreFragment, text: String? = null): List<String> {
        text?.let { page.requireView().findViewById<EditText>(R.id.message_input).setText(it) }
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        val shown = mutableListOf<String>()
        AppFlow.await {
            lastRow(page)?.findViewById<TextView>(R.id.tv_message)?.text?.toString()?.let { if (shown.lastOrNull() != it) shown.add(it) }
            !page.model.isGenerating()
        }
        return shown
    }

    private fun lastRow(page: RoleExploreFragment): View? {
        val count = page.list.adapter!!.itemCount
        return if (count == 0) null else AppFlow.row(page.list, count - 1)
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
        assertTrue("the reply grew piece by piece: $shownWhileStreaming",
            shownWhileStreaming.any { it.isNotEmpty() && it != reply.text && reply.text.startsWith(it.trim()) })
        assertEquals(listOf("user" to "Hello there", "server" to reply.text), stored(page))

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
        server.register("POST", streamPath) { req ->
            if (failed) streamHandler.handle(req) else StubServer.Reply.json(500, "{}").also { failed = true }
        }
        val page = openChat()
        send(page, "Are you there?")
        assertEquals(listOf("user" to "Are you there?", "retry_response" to ""), shown(page))
        assertEquals(10, ChatTimesManager.remainingTimesLiveData().value) // a failed send costs no free time

        lastRow(page)!!.findViewById<View>(R.id.retry_button).performClick()
        AppFlow.await { !page.model.isGenerating() }
        val reply = page.model.messages().last()
        assertEquals(listOf("user" to "Are you there?", "server" to reply.text), shown(page))
        assertEquals(listOf("user" to "Are you there?", "server" to reply.text), stored(page))
        assertEquals(1, server.recordedMessages().count { it == "Are you there?" })

        (2..10).forEach { send(page, "Message $it") }
        assertEquals(0, ChatTimesManager.remainingTimesLiveData().value)
        page.requireView().findViewById<EditText>(R.id.message_input).setText("Message 11")
        page.requireView().findViewById<View>(R.id.send_button).performClick()
        val activity = page.requireActivity()
        AppFlow.await { activity.supportFragmentManager.fragments.any { it is RewardAdUnlockDialog && it.view != null } }
        assertEquals(20, page.model.messages().count { it.type == "user" || it.type == "server" }) // not sent
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardAdUnlockDialog>().single()
        AppFlow.await { ads.AdManager.hasRewardAdCache(activity) }
        dialog.requireView().findViewById<View>(R.id.unlock_button).performClick() // watch the ad
        AppFlow.await { (ChatTimesManager.remainingTimesLiveData().value ?: 0) > 0 }
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        send(page) // the input kept "Message 11"
        assertEquals("user" to "Message 11", shown(page).dropLast(1).last())
        assertTrue(server.recordedMessages().contains("Message 11"))
        assertEquals(ChatTimesManager.freeTimesPerGrant() - 1, ChatTimesManager.remainingTimesLiveData().value)
    }
}
