package Garvonia

import java.util.Date

/**
 * 对话
 */
data class ChatConversation(
    val id: Long = 0,
    val conversationId: String,
    val conversationName: String = "",
    val roleId: String = "",
    val createTime: Date = Date(),
    val updateTime: Date = Date(),
)
