/*
 * Holds the body of a request that adds a custom chat role; Gson reads and writes each property
 * under the snake_case key in its @SerializedName.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and
 * roleAvatars starts as an empty list rather than null.
 */
data class AddCustomRoleParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_system")
    var roleSystem: String = "",
    @SerializedName("gender")
    var gender: String = "",
    @SerializedName("prologue")
    var prologue: String = "",
    @SerializedName("role_icon")
    var roleIcon: String = "",
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = mutableListOf(),
) : Serializable
