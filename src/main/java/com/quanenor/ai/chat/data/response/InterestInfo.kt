/*
 * Gson model of one interest; absent JSON keys leave empty strings and a zero weight.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class InterestInfo(
    @SerializedName("interest_id")
    var interestId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("weight")
    val weight: Int = 0
)
