/*
 * Models the user's preference settings parsed by Gson, with empty or zero defaults for missing
 * keys.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Pronouns and gender arrive as integer codes, while interests and favoriteRoles hold plain
 * strings and default to empty lists.
 */
data class UserPreference(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("pronouns")
    val pronouns: Int = 0,
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("interests")
    val interests: List<String> = ArrayList(),
    @SerializedName("favorite_roles")
    val favoriteRoles: List<String> = ArrayList(),
): Serializable
