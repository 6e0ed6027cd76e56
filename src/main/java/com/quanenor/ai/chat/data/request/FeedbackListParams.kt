/*
 * Holds one conversation id, which Gson serializes as conversation_id, empty by default.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

public data class FeedbackListParams (
    @SerializedName("conversation_id")
    var conversationId : String = ""
)
