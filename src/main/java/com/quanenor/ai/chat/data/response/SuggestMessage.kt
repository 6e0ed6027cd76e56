/*
 * Holds two string lists read by Gson from "one" and "two"; each starts empty when unset.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessage(
    @SerializedName("one")
    val one: MutableList<String> = mutableListOf(),
    @SerializedName("two")
    val two: MutableList<String> = mutableListOf()
) : Serializable
