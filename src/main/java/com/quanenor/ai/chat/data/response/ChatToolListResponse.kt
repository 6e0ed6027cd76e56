/*
 * Maps the "tools" array to ChatToolItem groups, and the list is empty by default.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatToolListResponse(
    @SerializedName("tools")
    var tools: List<ChatToolItem> = arrayListOf(),
) : Serializable
