package com.quanenor.ai.chat.data.response

import com.quanenor.ai.chat.data.WhisperMessageInfo
import java.util.Date

/**
 * One row of a chat screen's message list (ConversationChatAdapter).
 *
 * type: "user", "server" (a reply), "preset" (the role's prologue), "role_scenario", "photo",
 * "video", "audio", "wait" (a reply is on its way), "new_conversation" (a reset marker) or
 * "retry_response" (a reply that failed; messages holds the question to ask again).
 * status: "success", "fail", "generating" (the reply is still streaming), "empty" (media shown as
 * its preview until unlocked) or, for a voice clip that was played, "success|read".
 * countDown: for photo and video the time they arrived (they disappear 12 h later while locked),
 * for a voice clip its length in ms.
 * id: the stored row (whisper_message_info), 0 when the row is not stored.
 */
class ConversationMessage(
    var type: String,
    var status: String = "success",
    var messages: MutableList<ChatItem> = mutableListOf(),
    var text: String = "",
    var countDown: Long = 0L,
    var createTime: Date = Date(),
    var id: Long = 0L,
    var conversationId: String = "",
    var messageId: String = "",
    var answerOfInput: String = "",
) {
    // The older chat screen (ConversationChatActivity) reads the fields as calls.
    fun type() = type
    fun status() = status
    fun text() = text
    fun chatItems() = messages
    fun createTime() = createTime

    /** The stored row this list row stands for (same id), for an update. */
    fun toInfo() = WhisperMessageInfo(
        id = id,
        conversationId = conversationId,
        messageItems = ArrayList(messages),
        state = status,
        from = type,
        answerOfInput = answerOfInput,
        recordCreateTime = createTime,
        photoCreateTime = countDown,
        messageId = messageId,
    )

    companion object {
        /** The list row of a stored message: its sender ("from") gives the row type. */
        fun from(info: WhisperMessageInfo) = ConversationMessage(
            type = info.from,
            status = info.state,
            messages = info.messageItems.toMutableList(),
            text = if (info.from == "user" || info.from == "server") info.messageItems.firstOrNull()?.content ?: "" else "",
            countDown = info.photoCreateTime,
            createTime = info.recordCreateTime,
            id = info.id,
            conversationId = info.conversationId,
            messageId = info.messageId,
            answerOfInput = info.answerOfInput,
        )
    }
}
