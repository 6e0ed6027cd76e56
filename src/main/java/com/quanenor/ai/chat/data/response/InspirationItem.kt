package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InspirationItem(
    @SerializedName("inspiration_name") val inspirationName: String = "",
    @SerializedName("inspiration_subtitle") val inspiration_subtitle: String = "",
    @SerializedName("inspiration_system") val inspiration_system: String = "",
    @SerializedName("inspiration_description") val inspiration_description: String = "",
    @SerializedName("inspiration_image") val inspiration_image: String = "",
    @SerializedName("field_2") val field_2: String = "",
    @SerializedName("inspiration_numbers") val numbers: List<Int> = arrayListOf(),
    @SerializedName("weight") val weight: Int = 0
): Serializable
