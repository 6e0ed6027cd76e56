/*
 * Carries the user's profile fields parsed by Gson, each defaulting to an empty string.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other response types here it is not Serializable, and the visitor flag stays a String
 * rather than a boolean.
 */
data class UserProfile(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("plat")
    var plat: String = "", //平台
    @SerializedName("mail")
    var mail: String = "",
    @SerializedName("is_visitor")
    var isVisitor: String = "",//是否游客
    @SerializedName("cnl")
    var cnl: String = "",//渠道号
    @SerializedName("ct")
    var ct: String = "", //国家码(如 CN)
    @SerializedName("cat_name")
    var catName: String = "", //国家名称(如 China)
)
