/*
 * Gson model wrapping the "role" key's RoleItem; when the key is absent, an empty RoleItem fills
 * in.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddCustomRoleResponse(
    @SerializedName("role")
    var role: RoleItem = RoleItem()
) : Serializable
