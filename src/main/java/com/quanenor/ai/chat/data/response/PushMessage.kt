/*
 * Serializable push payload with a role id, a list of message strings, and image and preview
 * strings, all empty by default.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessage(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("messages")
    var messages: List<String> = arrayListOf(),
    @SerializedName("image")
    var image: String = "",
    @SerializedName("preview")
    var preview: String = "",
) : Serializable
