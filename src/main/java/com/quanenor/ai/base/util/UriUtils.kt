package com.quanenor.ai.base.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/** Turns a picked image's Uri into a file path that the crop screen can read. */
object UriUtils {

    /**
     * A file Uri gives its own path. A content Uri (the picker's answer) is copied into the cache,
     * and the copy's path is returned. Null when there is no Uri or it can't be read.
     */
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return runCatching {
            val dir = File(context.cacheDir, "picked_images").apply { mkdirs() }
            val copy = File(dir, "PICK_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> copy.outputStream().use { source.copyTo(it) } }
            copy.absolutePath
        }.getOrNull()
    }
}
