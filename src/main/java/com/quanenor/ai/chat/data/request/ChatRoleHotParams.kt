/*
 * Carries an interest, keyword and organic flag, each defaulting to empty or false.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatRoleHotParams(
    @SerializedName("interest") var interest: String = "",
    @SerializedName("is_organic") var isOrganic: Boolean = false,
    @SerializedName("keyword") var keyword: String = "",
)
