/*
 * Carries an optional suffix string, serialized as suffix_name, which is null unless set.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUploadUrlRequest(
    @SerializedName("suffix_name")
    var suffixName: String? = null
)
