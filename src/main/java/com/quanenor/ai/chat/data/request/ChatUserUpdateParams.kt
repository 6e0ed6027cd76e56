/*
 * Gathers user profile fields into one Gson body, with each camelCase property mapped to a
 * snake_case JSON key by its SerializedName.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a caller can set only some of them and the rest keep an empty
 * string, zero, false or an empty list.
 */
data class ChatUserUpdateParams(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("interests")
    var interests: List<String> = mutableListOf(),
    @SerializedName("pronoun")
    var pronoun: Int = 0,
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_image")
    var roleImage: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false,
    @SerializedName("locale")
    var locale: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
)
