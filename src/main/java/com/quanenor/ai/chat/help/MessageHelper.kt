package com.quanenor.ai.chat.help

import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.repository.ChatRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * What [SendMessageCoroutine] shares with the chat screens: the listener each open chat registers
 * under its role id, the patterns that find the photo, video and voice links in a reply, and the
 * store of the message rows it builds.
 */
object MessageHelper {

    /** The chat screen's listener of each role (role id -> listener); a role without one gets none. */
    val listeners: MutableMap<String, Listener> = ConcurrentHashMap()

    val imgRegex: Pattern = Pattern.compile("https?://\\S+\\.(?:png|jpe?g|webp|gif)\\b", Pattern.CASE_INSENSITIVE)

    val videoRegex: Pattern = Pattern.compile("https?://\\S+\\.(?:mp4|webm|mov)\\b", Pattern.CASE_INSENSITIVE)

    val audioRegex: Pattern = Pattern.compile("https?://\\S+\\.(?:mp3|m4a|aac|wav|ogg)\\b", Pattern.CASE_INSENSITIVE)

    /** Stores a message row and gives it the id of its row. */
    suspend fun saveMessage(message: WhisperMessageInfo) {
        message.id = ChatRepository.getInstance().insertMessage(message)
    }

    /** A chat screen's view of one question and its reply, called on the sending thread. */
    interface Listener {
        fun onStart()

        /** The reply so far (the whole text each time). */
        fun onUpdate(text: String)

        fun onSuccess(result: String, conversationId: String)

        /** The photo links of the reply. */
        fun onVoice(images: List<String>, conversationId: String)

        /** The rows stored for this question: the question, the reply and its media. */
        fun onContent(conversationId: String, messages: List<WhisperMessageInfo>)

        fun onError(conversationId: String)

        fun onFinish(conversationId: String)
    }
}
