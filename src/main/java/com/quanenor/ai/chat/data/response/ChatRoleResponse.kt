/*
 * Maps the "roles" array to RoleItem entries held in chatList, and the list is empty by default.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatRoleResponse(
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()
) : Serializable
