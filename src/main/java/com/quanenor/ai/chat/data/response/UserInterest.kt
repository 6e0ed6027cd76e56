/*
 * Models one user interest parsed from JSON by Gson.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing key keeps its empty-string default.
 */
data class UserInterest(
    @SerializedName("interest_id")
    var interestId: String = "",
    @SerializedName("name")
    var name: String = "",
): Serializable
