/*
 * Gson request body carrying one role id under the JSON key role_id.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class PushImageParams(
    @SerializedName("role_id")
    var roleId: String  = ""
)
