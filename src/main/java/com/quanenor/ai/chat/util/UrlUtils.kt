package com.quanenor.ai.chat.util

import android.net.Uri

/** Names taken from media links (a voice clip's file name for the click event). */
object UrlUtils {
    /** The last path segment of the link ("https://h/a/b.mp3?x=1" gives "b.mp3"); "" when it has none. */
    fun fileName(url: String): String {
        return try {
            Uri.parse(url).lastPathSegment ?: ""
        } catch (_: Exception) {
            ""
        }
    }
}
