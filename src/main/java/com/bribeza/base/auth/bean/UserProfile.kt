package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The profile of a logged-in user: name, avatar, the platforms the account is linked to. */
class UserProfile(
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("plat") var plat: List<String>? = null,
    @SerializedName("is_visitor") var isVisitor: String = "",
)
