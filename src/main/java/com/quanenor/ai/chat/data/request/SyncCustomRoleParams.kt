/*
 * Gson request body listing role ids under role_ids, defaulting to an empty list.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class SyncCustomRoleParams(
    @SerializedName("role_ids")
    var roleIds: List<String> = mutableListOf<String>()
)
