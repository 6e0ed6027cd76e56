/*
 * Content defaults to empty; email and extra are nullable, and emailUrl serializes under the key
 * email.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

public data class FeedbackParams (
    @SerializedName("content")
    var content : String = "",

    @SerializedName("email")
    var emailUrl : String? = null,

    @SerializedName("extra")
    var extra : String? = null
)
