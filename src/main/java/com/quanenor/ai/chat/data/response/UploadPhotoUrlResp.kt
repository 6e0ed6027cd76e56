/*
 * Holds an upload URL and a view URL; Gson reads "view_url" into accessUrl.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadPhotoUrlResp(
    @SerializedName("upload_url")
    val uploadUrl: String = "",
    @SerializedName("view_url")
    val accessUrl: String = ""
) : Serializable
