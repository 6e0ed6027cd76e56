/*
 * Gson request body pairing a text with a locale and a boolean is_translate flag, which defaults
 * to false.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class TextTranslateParams(
    @SerializedName("locale")
    var locale: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("is_translate")
    var isTranslate: Boolean = false,
)
