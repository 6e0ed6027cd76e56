/*
 * Request body for sending a chat message, with Gson mapping each field to its snake_case JSON
 * key.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only conversationId must be passed; the nullable fields default to null, which Gson's default
 * settings leave out of the JSON, while firstOpenTs is always written, as 0 when unset.
 */
data class ChatParams(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("conversation_id")
    var conversationId: String,
    @SerializedName("role_id")
    var roleId: String? = null,
    @SerializedName("tool_id")
    var toolId: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("reply_again")
    var replyAgain: Boolean? = null,
    @SerializedName("first_open_ts")
    var firstOpenTs: Long = 0L
)
