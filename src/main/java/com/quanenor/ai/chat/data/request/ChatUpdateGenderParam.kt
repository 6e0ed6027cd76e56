/*
 * Holds a gender integer that Gson writes to JSON under the key gender.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdateGenderParam(
    @SerializedName("gender")
    var gender: Int = 0,
)
