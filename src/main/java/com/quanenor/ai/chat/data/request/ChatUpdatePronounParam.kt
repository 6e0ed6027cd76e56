/*
 * Wraps a pronoun integer that Gson serializes under the key pronoun.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdatePronounParam(
    @SerializedName("pronoun")
    var pronoun: Int = 0,
)
