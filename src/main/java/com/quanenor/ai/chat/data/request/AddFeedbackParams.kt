/*
 * Feedback request body: one conversation id and a list of AddFeedbackMessage entries, sent as
 * conversation_id and messages.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: MutableList<AddFeedbackMessage> = mutableListOf(),
)
