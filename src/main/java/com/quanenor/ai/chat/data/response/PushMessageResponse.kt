/*
 * Serializable wrapper whose "messages" key holds one nullable PushMessage, not a list.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessageResponse(
    @SerializedName("messages")
    var messages: PushMessage? = null,
) : Serializable
