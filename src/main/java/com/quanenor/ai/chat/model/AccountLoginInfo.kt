/*
 * Serializable account record mapped by Gson; type is read-only, the other fields are mutable, and
 * absent JSON keys keep empty or false defaults.
 */
package com.quanenor.ai.chat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountLoginInfo(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("is_bind")
    var isBind: Boolean = false,
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("email")
    var email: String = "",
) : Serializable
