/*
 * Wraps a PushImageInfo under "image", defaulting to an empty one rather than null.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class PushImageResponse(
    @SerializedName("image")
    val image: PushImageInfo = PushImageInfo()
)
