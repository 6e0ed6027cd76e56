/*
 * Pairs a role id with an action, sent as role_id and action.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatRoleActionParams(
    @SerializedName("role_id") val roleId: String = "",
    @SerializedName("action") val action: String = "",
)
