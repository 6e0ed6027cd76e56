/*
 * Image and preview strings, Serializable for Java serialization, both empty by default.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushImageInfo(
    @SerializedName("image")
    val image: String = "",
    @SerializedName("preview")
    val preview: String = "",
) : Serializable
