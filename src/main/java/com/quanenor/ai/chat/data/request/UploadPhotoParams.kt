/*
 * Gson request body with two nullable strings, business_type and suffix_name, both defaulting to
 * null.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class UploadPhotoParams(
    @SerializedName("business_type")
    var businessType: String? = null,
    @SerializedName("suffix_name")
    var suffixName: String? = null
)
