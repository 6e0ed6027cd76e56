/*
 * Serializable gallery entry mapped by Gson: a url string and an is_lock flag, defaulting to empty
 * and false.
 */
package com.quanenor.ai.chat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoleGalleryVo(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("is_lock")
    var isLock: Boolean = false,
) : Serializable
