/*
 * Holds the same upload_url and view_url pair, with mutable properties that keep the JSON names.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadUrlResponse(
    @SerializedName("upload_url")
    var upload_url: String = "",

    @SerializedName("view_url")
    var view_url: String = ""
) : Serializable
