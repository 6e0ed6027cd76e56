/*
 * Sync result holding the "modified" count, which defaults to zero.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class SyncCustomRoleResponse(
    @SerializedName("modified")
    var modified: Int = 0
)
