package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckLoginStateResponse(
    @SerializedName("is_login") var isLogin: Boolean = false
): Serializable
