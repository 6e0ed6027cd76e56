package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The logged-in user (BaseAuthManager keeps it, also in the key-value store). */
class User {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    /** How the user logged in, e.g. "visitor". */
    @SerializedName("login_with")
    var loginWith: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null
}
