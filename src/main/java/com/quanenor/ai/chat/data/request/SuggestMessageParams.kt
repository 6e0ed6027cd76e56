/*
 * Gson request body holding a single role id, serialized as role_id.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class SuggestMessageParams(
    @SerializedName("role_id")
    var roleId: String = ""
)
