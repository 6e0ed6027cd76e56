/*
 * Drives SendMessageCoroutine against StubServer and an in-memory Room database, then checks the
 * rows ChatRepository stores for the role's conversation. setUp initialises the app's modules,
 * signs in a visitor, installs the database and registers a MessageHelper listener under the role
 * id; the listener records streamed updates and delivered messages. tearDown removes the listener,
 * then closes and unsets the database. send reuses the role's last conversation or creates one,
 * runs the coroutine to its end and returns the stored messages. The tests cover a streamed reply
 * with a photo, a read timeout, a character split across reads, and translation.
 */
package com.quanenor.ai.chat.help

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatParams
import com.quanenor.ai.chat.ui.chat.manager.ChatIdGenerator
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.quanenor.ai.chat.testing.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendMessageCoroutineTest {

    private val roleId = "r1001"
    /**
     * Every text the listener's onUpdate receives, in order.
     */
    private val updates = ArrayList<String>()
    /**
     * Messages handed to onContent, later compared by id with the stored rows.
     */
    private val stored = ArrayList<WhisperMessageInfo>()

    @Before
    fun setUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        StubBackend.initApp(app)
        StubBackend.loginAsVisitor()
        // allowMainThreadQueries lets the repository calls inside send's runBlocking query Room on
        // the test thread.
        ChatDataBase.setCurrentInstance(Room.inMemoryDatabaseBuilder(app, ChatDataBase::class.java).allowMainThreadQueries().build())
        // The key must equal roleId, since send looks up the listener under the role id.
        MessageHelper.listeners[roleId] = object : MessageHelper.Listener {
            override fun onStart() {}
            override fun onUpdate(text: String) { updates.add(text) }
            override fun onSuccess(result: String, conversationId: String) {}
            override fun onVoice(images: List<String>, conversationId: String) {}
            override fun onContent(conversationId: String, messages: List<WhisperMessageInfo>) { stored.addAll(messages) }
            override fun onError(conversationId: String) {}
            override fun onFinish(conversationId: String) {}
        }
    }

    @After
    fun tearDown() {
        MessageHelper.listeners.clear()
        // the next test (of any class) opens its own database
        ChatDataBase.getInstance().close()
        // The private static database field is nulled by reflection so no later test finds this
        // closed instance in it.
        ChatDataBase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    /** As the chat screen sends: the role's conversation, the listener under the role id, then the coroutine. */
    private fun send(question: String): List<WhisperMessageInfo> = runBlocking {
        val repository = ChatRepository.getInstance()
        // A second send in the same test lands in the first send's conversation; a new id is
        // generated and a conversation created only when the role has none.
        val conversationId = repository.getConversations(roleId).lastOrNull()?.conversationId
            ?: ChatIdGenerator.generate().also { repository.createNewConversation("", roleId, it) }
        // The coroutine is invoked as a function and runs to its end inside runBlocking, so the
        // messages read next include what it stored.
        SendMessageCoroutine(ChatParams(content = question, conversationId = conversationId, roleId = roleId), roleId, conversationId, question)()
        repository.getMessages(conversationId)
    }

    @Test
    fun aReplyStreamsInPiecesAndIsStoredWithBothIdsAndItsPhoto() {
        val rows = send("Hello, can you send me a photo?")
        // More than two distinct texts shows the reply arrived in several pieces rather than one.
        assertTrue(updates.distinct().size > 2)
        assertEquals(listOf("user", "server", "photo"), rows.map { it.from })
        // The user row's id starts with u and the reply's with m, and the next assertion checks
        // that they share the rest, e.g. u42 and m42.
        assertTrue(rows[0].messageId.startsWith("u") && rows[1].messageId.startsWith("m"))
        assertEquals(rows[0].messageId.substring(1), rows[1].messageId.substring(1))
        assertTrue(rows[1].messageItems[0].content.contains("You said \"Hello, can you send me a photo?\""))
        // the photo left the text and is stored on its own, locked ("empty") for a user without VIP
        assertTrue(rows[2].messageItems[0].content.endsWith("_preview.png") && rows[2].state == "empty")
        // The listener got the same rows, in the same order, as were stored.
        assertEquals(rows.map { it.id }, stored.map { it.id })
    }

    @Test
    fun aTimeoutStoresTheQuestionAsFailed() {
        // a server that takes the connection and never answers, and the client's read timeout cut short
        val holder = StreamHttpClient::class.java.getDeclaredField("clientHolder").apply { isAccessible = true }.get(null) as Lazy<*>
        val value = holder.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Reading client first initialises the Lazy, so the value written next is not replaced on
        // a later first access, and the original can be put back.
        val client = StreamHttpClient.client
        value.set(holder, client.newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build())
        try {
            // Port 0 picks a free loopback port; connections queue in the backlog of 5 but nothing
            // ever reads or writes, so the 300 ms read timeout fires.
            ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { silent ->
                System.setProperty("whisper.server.url", "http://127.0.0.1:${silent.localPort}")
                val row = send("Are you there?").single()
                // On a timeout only the user's row is stored, with state fail and the question as
                // its content.
                assertEquals(listOf("user", "fail", "Are you there?"), listOf(row.from, row.state, row.messageItems[0].content))
            }
        } finally {
            // The client and the server property are restored even when the assertion fails, since
            // both are process-wide.
            value.set(holder, client)
            System.setProperty("whisper.server.url", StubBackend.server.url())
        }
    }

    @Test
    fun aCharacterSplitAcrossNetworkReadsIsStoredWhole() {
        // a server that sends the reply in two writes, the first ending inside the two bytes of "é"
        val text = "Un café, s'il vous plaît"
        val body = text.toByteArray()
        // "Un caf" is 6 bytes and é takes UTF-8 bytes 6 and 7, so cut = 6 + 1 = 7 and the first
        // write ends after é's first byte.
        val cut = text.indexOf('é') + 1
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { server ->
            thread {
                server.accept().use { socket ->
                    val out = socket.getOutputStream()
                    // Content-Length tells the client where the body ends, and the response
                    // carries the messageid and usermessageid headers the client reads.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\nmessageid: m1\r\nusermessageid: u1\r\n\r\n".toByteArray())
                    out.write(body, 0, cut)
                    out.flush()
                    // The pause makes the client see the first part in a separate read before the
                    // rest arrives.
                    Thread.sleep(300)
                    out.write(body, cut, body.size - cut)
                    out.flush()
                    // The socket stays open briefly after the body before use closes it.
                    Thread.sleep(300)
                }
            }
            System.setProperty("whisper.server.url", "http://127.0.0.1:${server.localPort}")
            try {
                assertEquals(text, send("Un café ?").last().messageItems[0].content)
                // No streamed update may hold U+FFFD, the replacement character a decoder writes
                // for an incomplete byte sequence.
                assertTrue(updates.none { it.contains('\uFFFD') })
            } finally {
                System.setProperty("whisper.server.url", StubBackend.server.url())
            }
        }
    }

    @Test
    fun translationRunsOnlyForANonEnglishDevice() {
        val english = send("Tell me a story").last().messageItems[0].content
        assertTrue(english.contains("You said \"Tell me a story\"") && !english.startsWith("["))
        // Switches the device locale to French for the next send.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        // The reply for a non-English device is expected to start with "[fr] ".
        assertTrue(send("Tell me another story").last().messageItems[0].content.startsWith("[fr] "))
    }
}
