/*
 * Pairs a role id with an image URL, which Gson writes as role_id and image_url.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUserRoleImageParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
)
