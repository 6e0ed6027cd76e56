/*
 * Models one favorite role parsed from JSON by Gson.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing key leaves an empty string, not null.
 */
data class UserFavoriteRole(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
): Serializable
