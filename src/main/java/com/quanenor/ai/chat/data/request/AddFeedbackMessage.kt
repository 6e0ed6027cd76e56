/*
 * One feedback entry, with text and image sent under the keys text and image.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackMessage(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String = "",
)
