/*
 * Pairs a tool_type string with its tool_list of ToolListItem, and both stay empty when the JSON
 * omits them.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatToolItem(
    @SerializedName("tool_type")
    var toolType: String = "",
    @SerializedName("tool_list")
    var toolList: List<ToolListItem> = arrayListOf(),
) : Serializable
