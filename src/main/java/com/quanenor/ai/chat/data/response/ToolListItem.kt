/*
 * One tool entry with name, id, subtitle and default question, which default to empty strings.
 * Only category is nullable, and it stays null when unset.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolListItem(
    @SerializedName("tool_name")
    var toolName: String = "",

    @SerializedName("tool_id")
    var toolId: String = "",

    @SerializedName("tool_subtitle")
    var toolSubtitle: String = "",

    @SerializedName("default_question")
    var defaultQuestion: String = "",

    @SerializedName("category")
    var category: String? = null
) : Serializable
