package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackMessage(
    @Transient
    var messageId: Long = 0,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("comment_time")
    var commentTime: Long = 0,
    @SerializedName("message_type")
    var messageType: String = "",
    @Transient var state: Int = 1,
) : Serializable
