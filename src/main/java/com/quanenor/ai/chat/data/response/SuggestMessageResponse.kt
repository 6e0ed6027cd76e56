/*
 * Maps each key of the Gson "messages" object to a SuggestMessage; it starts as an empty mutable
 * map.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessageResponse(
    @SerializedName("messages")
    val messages: MutableMap<String, SuggestMessage> = mutableMapOf()
) : Serializable
