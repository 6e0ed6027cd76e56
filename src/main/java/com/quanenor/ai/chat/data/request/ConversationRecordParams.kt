/*
 * Bundles a conversation id with its list of message strings, which Gson serializes as
 * conversation_id and messages.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ConversationRecordParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: MutableList<String> = mutableListOf()
)
