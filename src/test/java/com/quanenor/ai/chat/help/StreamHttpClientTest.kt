/*
 * Checks StreamHttpClient's chat stream request end to end against a local JDK HttpServer. The
 * server checks that Authorization is the hex HmacMD5 of the body, then AES-decrypts the Base64
 * body with the key from X-Yolo-Auth. It answers with messageid and usermessageid headers and
 * streams the reply in three delayed pieces. The test reaches StreamHttpClient by reflection,
 * builds the request with chatStream and reads the body as it arrives. It then checks the pieces,
 * the headers, the signature and the decrypted question.
 */
package com.quanenor.ai.chat.help

import android.app.Application
import android.util.Base64
import com.quanenor.ai.chat.data.request.ChatParams
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamHttpClientTest {

    @Test
    fun replyStreamsInPiecesWithBothMessageIds() {
        // StreamHttpClient joins the build with the http module (RequestContent, Jejuna, Investigator);
        // until then it is reached by name and this test is skipped
        val streamClient = runCatching { Class.forName("com.quanenor.ai.chat.help.StreamHttpClient") }.getOrNull()
        // assumeTrue marks the test as skipped, not failed, when the class lookup returned null.
        assumeTrue(streamClient != null)
        // Port 0 takes a free loopback port, and a backlog of 0 leaves the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Set on the server's handler thread and read after the call has returned.
        var signed = false
        var question = ""
        server.createContext("/api/v2/chat/chat_stream") { ex ->
            // the inverse of the client: check the signature of the Base64 body, then AES-decrypt it
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val mac = Mac.getInstance("HmacMD5").apply { init(SecretKeySpec("YOUR_HMAC_MD5_KEY".toByteArray(), "HmacMD5")) }
            // Each MAC byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", and the joined
            // string must equal the Authorization header.
            signed = mac.doFinal(body.toByteArray()).joinToString("") { "%02x".format(it) } == ex.requestHeaders.getFirst("Authorization")
            val key = ex.requestHeaders.getFirst("X-Yolo-Auth")
            // ECB with PKCS5 padding uses the header's bytes as the key; a key that is not 16, 24
            // or 32 bytes makes init throw.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
            question = cipher.doFinal(Base64.decode(body, Base64.DEFAULT)).toString(Charsets.UTF_8)
            ex.responseHeaders.add("messageid", "m-7")
            ex.responseHeaders.add("usermessageid", "u-7")
            // A length of 0 makes the JDK server send the body chunked, so each piece can be
            // flushed on its own.
            ex.sendResponseHeaders(200, 0)
            for (piece in listOf("Hel", "lo ", "there")) {
                // The 150 ms pause between flushes lets each piece reach the client in its own
                // read.
                ex.responseBody.write(piece.toByteArray()); ex.responseBody.flush(); Thread.sleep(150)
            }
            ex.close()
        }
        server.start()
        System.setProperty("whisper.server.url", "http://127.0.0.1:${server.address.port}")
        try {
            // INSTANCE is the Kotlin object's singleton, and getClient is the getter of its client
            // property.
            val instance = streamClient!!.getField("INSTANCE").get(null)
            val client = streamClient.getMethod("getClient").invoke(instance) as OkHttpClient
            val request = streamClient.getMethod("chatStream", ChatParams::class.java)
                .invoke(instance, ChatParams(content = "hi", conversationId = "c1", roleId = "r1")) as Request
            val pieces = ArrayList<String>()
            client.newCall(request).execute().use { response ->
                // read as SendMessageCoroutine reads: whatever has arrived so far, piece by piece
                val source = response.body!!.source()
                // exhausted() blocks until at least one byte is buffered, so each read takes
                // whatever has arrived so far.
                while (!source.exhausted()) pieces.add(source.readUtf8(source.buffer.size))
                assertEquals("m-7", response.header("messageid"))
                assertEquals("u-7", response.header("usermessageid"))
            }
            // More than one piece shows the client did not gather the whole reply before handing
            // it over.
            assertTrue(pieces.size > 1)
            assertEquals("Hello there", pieces.joinToString(""))
            assertTrue(signed)
            assertTrue(question.contains("\"conversation_id\":\"c1\"") && question.contains("\"content\":\"hi\""))
        } finally {
            server.stop(0)
            // Cleared so that later tests in this JVM do not point at the stopped server.
            System.clearProperty("whisper.server.url")
        }
    }
}
