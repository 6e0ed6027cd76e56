/*
 * Gson request body carrying one integer show_gender value, defaulting to 0.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class UpdateShowGenderParam(
    @SerializedName("show_gender")
    var showGender: Int = 0
)
