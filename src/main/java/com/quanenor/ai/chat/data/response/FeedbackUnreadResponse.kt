package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class FeedbackUnreadResponse(
    @SerializedName("unread") var unread: Int = 0,
    @SerializedName("feedback_banner") var feedbackBanner: String = ""
)
