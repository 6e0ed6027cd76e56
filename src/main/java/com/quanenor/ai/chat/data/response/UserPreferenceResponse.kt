/*
 * Wraps a user preference read from JSON.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Null if the preference key is absent.
 */
data class UserPreferenceResponse(
    @SerializedName("preference")
    val preference: UserPreference? = null,
): Serializable
