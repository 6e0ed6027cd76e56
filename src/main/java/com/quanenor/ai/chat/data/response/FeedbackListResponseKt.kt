@file:JvmName("FeedbackListResponseKt")

package com.quanenor.ai.chat.data.response

fun FeedbackMessage.isFeedbackMessage(): Boolean {
    return messageType == "assistant"
}
