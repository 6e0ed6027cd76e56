/*
 * Sign-in result read from JSON: uid and token default to empty, is_new_user arrives as an Int
 * flag, and google or facebook stay null when absent.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class ChatSignResponse(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("is_new_user")
    val isNewUser: Int = 0,
    @SerializedName("google")
    val google: UserProfile? = null,
    @SerializedName("facebook")
    val facebook: UserProfile? = null
)
