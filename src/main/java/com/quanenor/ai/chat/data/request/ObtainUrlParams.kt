/*
 * Both fields are nullable and default to null; Gson maps them to business_type and suffix_name.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

public data class ObtainUrlParams (
    @SerializedName("business_type")
    var businessType : String? = null,

    @SerializedName("suffix_name")
    var suffixName : String? = null,
)
