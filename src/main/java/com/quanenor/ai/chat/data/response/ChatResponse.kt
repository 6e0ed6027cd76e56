/*
 * Maps the "items" array to ChatItem entries, and the list stays empty when the key is missing.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatResponse(
    @SerializedName("items")
    var chatList: ArrayList<ChatItem> = arrayListOf()
) : Serializable
