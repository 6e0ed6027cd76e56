/*
 * One chat entry read from JSON: type defaults to "text", and questions has no SerializedName, so
 * Gson binds it by its field name.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatItem(
    @SerializedName("type")
    var type: String = "text",
    @SerializedName("content")
    var content: String = "",
    var questions: List<RoleItem.Qas> = ArrayList()
) : Serializable
