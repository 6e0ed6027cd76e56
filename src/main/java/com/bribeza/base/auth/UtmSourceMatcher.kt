/*
 * Checks whether a utm source contains a configured keyword after lowercasing it with the default
 * locale. If the keyword list is empty, it looks for "organic" or "google-play" instead, so
 * "Google-Play-Store" matches.
 */
package com.bribeza.base.auth

import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig

import java.util.Locale

object UtmSourceMatcher {
    private var userAttributesConfig: UserAttributesConfig = UserAttributesConfig()

    fun matchesUtmSource(utmSource: String): Boolean {
        return if (userAttributesConfig.gpUtmSource.isEmpty()) {
            utmSource.lowercase(Locale.getDefault()).contains("organic") ||
                    utmSource.lowercase(Locale.getDefault()).contains("google-play")
        } else {
            userAttributesConfig.gpUtmSource.any { keyword ->
                utmSource.lowercase(Locale.getDefault()).contains(keyword)
            }
        }
    }
}
