/*
 * Wraps one avatar URL, which Gson writes under the avatar_url key.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdateAvatarParam(
    @SerializedName("avatar_url") var avatarUrl: String = "",
)
