/*
 * Carries conversation, message and content strings, which Gson writes under snake_case keys; each
 * defaults to empty.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class EditRoleAnswerParams (
    @SerializedName("conversation_id")
    var conversationId: String = "",

    @SerializedName("message_id")
    var messageId : String = "",

    @SerializedName("content")
    var content : String = "",

)
