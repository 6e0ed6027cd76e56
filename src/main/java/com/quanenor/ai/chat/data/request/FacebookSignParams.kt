/*
 * Wraps one string that Gson serializes under the key ftoken, empty by default.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class FacebookSignParams(
    @SerializedName("ftoken")
    var ftoken : String = "",
)
