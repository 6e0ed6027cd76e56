/*
 * Gson request body identifying a role by both id and name, plus an is_first_open flag that
 * defaults to false.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class UnlockRoleUpdateParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false,
)
