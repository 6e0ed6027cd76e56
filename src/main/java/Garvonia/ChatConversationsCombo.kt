package Garvonia

/**
 * 对话及其消息列表
 */
data class ChatConversationsCombo(
    val conversation: ChatConversation,
    val messages: List<ChatMessageInfo>
)
