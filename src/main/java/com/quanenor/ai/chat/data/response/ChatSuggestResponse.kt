/*
 * Holds the "questions" array as plain strings, and it is empty by default.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatSuggestResponse(
    @SerializedName("questions")
    var questions: List<String> = arrayListOf()
) : Serializable
