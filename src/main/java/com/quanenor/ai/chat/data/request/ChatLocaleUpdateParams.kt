/*
 * Request body that carries a single locale string under the key locale.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatLocaleUpdateParams(
    @SerializedName("locale")
    var locale: String = "",
)
