/*
 * Pairs a conversation id with lastTs, a Long sent as last_ts that defaults to zero.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

public data class FeedbackStatusParams (
    @SerializedName("conversation_id")
    var conversationId : String = "",

    @SerializedName("last_ts")
    var lastTs : Long = 0
)
