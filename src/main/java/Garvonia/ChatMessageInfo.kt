/*
 * Holds one chat message: its conversation, ChatItem parts, sender kind in from, state and
 * timestamps; equals and hashCode depend on id alone.
 */
package Garvonia

import com.quanenor.ai.chat.data.response.ChatItem

import java.util.Date

/**
 * 聊天消息记录
 */
class ChatMessageInfo(
    var id: Long = 0,
    val conversationId: String,
    val messageItems: ArrayList<ChatItem>,
    var state: String = "empty",
    val from: String = "user",
    val answerOfInput: String = "",
    val recordCreateTime: Date = Date(),
    val recordUpdateTime: Date = Date(),
    var photoCreateTime: Long = 0L,
    var messageId: String = "",
    val extra: String = "",
) {

    /**
     * Fills messageId and extra with empty strings for callers passing only the first nine values.
     */
    constructor(
        id: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long,
    ) : this(
        id,
        conversationId,
        messageItems,
        state,
        from,
        answerOfInput,
        recordCreateTime,
        recordUpdateTime,
        photoCreateTime,
        "",
        "",
    )

    /**
     * Equal only for the same class and id, so all records still at the default id 0 equal one
     * another.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatMessageInfo

        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals; reassigning the var id while the record is stored in a HashSet or as a map
     * key strands it under its old hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ChatMessageInfo(id=$id, conversationId=$conversationId, messageItems=$messageItems, state=$state, from=$from, answerOfInput=$answerOfInput, recordCreateTime=$recordCreateTime, recordUpdateTime=$recordUpdateTime, photoCreateTime=$photoCreateTime, messageId=$messageId, extra=$extra)"
    }

}
