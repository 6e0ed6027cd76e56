package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackListResponse(
    @SerializedName("messages")
    val messages: List<FeedbackMessage> = arrayListOf()
) : Serializable
