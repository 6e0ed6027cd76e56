/*
 * Carries a name string that Gson serializes under the key name.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdateNameParam(
    @SerializedName("name")
    var name: String = "",
)
