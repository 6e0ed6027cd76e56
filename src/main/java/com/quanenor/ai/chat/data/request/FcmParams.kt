/*
 * Gson writes the Kotlin field mFcmToken under the JSON key fcm_token.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class FcmParams(
    @SerializedName("fcm_token")
    var mFcmToken : String = ""
)
