/*
 * Gson-mapped, Serializable pair of counter and is_under_reviewed; missing JSON fields keep their
 * defaults, 0 and false.
 */
package com.quanenor.ai.chat.installl

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersionReviewInfo(
    @SerializedName("counter")
    var counter: Int = 0,

    @SerializedName("is_under_reviewed")
    var isUnderReviewed: Boolean = false,
) : Serializable
