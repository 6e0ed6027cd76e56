/*
 * Translation result with source language, target language and text, each defaulting to an empty
 * string.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class TextTranslateResponse(
    @SerializedName("from_lang")
    var fromLang: String = "",

    @SerializedName("to_lang")
    var toLang: String = "",

    @SerializedName("text")
    var text: String = ""
)
