/*
 * Lists of background image and animation strings, each empty when its JSON key is absent.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class PurchaseResource(
    @SerializedName("bg_images")
    var bgImages: List<String> = arrayListOf(),
    @SerializedName("bg_animations")
    var bgAnimations: List<String> = arrayListOf()
)
