/*
 * Names the custom role to delete by the id it sends as role_id.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class DeleteCustomRoleParams(
    @SerializedName("role_id")
    val roleId: String = "",
)
