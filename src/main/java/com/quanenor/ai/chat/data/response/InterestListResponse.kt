/*
 * Gson wrapper holding the interest list read from the "interests" JSON key.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class InterestListResponse(
    @SerializedName("interests")
    val interests: List<InterestInfo> = arrayListOf(),
)
