/*
 * Wraps one string that Gson serializes under the key gtoken, empty by default.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class GoogleSignParams(
    @SerializedName("gtoken")
    var gtoken : String = "",
)
