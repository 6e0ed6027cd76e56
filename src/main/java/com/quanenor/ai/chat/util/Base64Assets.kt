/*
 * Turns Base64-encoded asset files into usable data: one call decodes an asset and writes it as an
 * .mp4 in the external cache, reusing a file already there; the other decodes an asset straight
 * into a Bitmap. Both read the whole asset, decode it with Base64.DEFAULT and return null on any
 * failure.
 */
package com.quanenor.ai.chat.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import cache.CacheKey
import com.bribeza.base.app.BaseApplication
import java.io.File
import java.io.FileOutputStream

object Base64Assets {

    fun extractVideoToCache(file: String): String? {
        try {
            // The name comes from CacheKey.fromPath of the asset path, so the same asset always
            // maps to the same file and a later call returns it without decoding again.
            val cacheName = "${CacheKey.fromPath(file)}.mp4"
            val outFile = File(BaseApplication.appContext.externalCacheDir, cacheName)
            if (outFile.exists()) {
                return outFile.absolutePath
            }
            val decoded = BaseApplication.appContext.assets.open(file).use { stream ->
                val length = stream.available()
                val buffer = ByteArray(length)
                stream.read(buffer, 0, length)
                Base64.decode(buffer, Base64.DEFAULT)
            }
            // Writing to a .tmp sibling and renaming only after the write finishes means outFile
            // exists only when complete, so the exists() check above never returns a half-written
            // video.
            val tmpFile = File(outFile.path + ".tmp")
            FileOutputStream(tmpFile).use { outFileStream ->
                outFileStream.write(decoded, 0, decoded.size)

                outFileStream.flush()
            }
            if (!tmpFile.renameTo(outFile)) {
                tmpFile.delete()
                return null
            }
            " == ss ${outFile.absolutePath}, ${outFile.length()}"
            return outFile.absolutePath
        } catch (e: Throwable) {
            return null
        }
    }

    fun decodeBitmap(file: String): Bitmap? {
        try {
            val decoded = BaseApplication.appContext.assets.open(file).use { stream ->
                val length = stream.available()
                val buffer = ByteArray(length)
                stream.read(buffer)
                Base64.decode(buffer, Base64.DEFAULT)
            }
            return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        } catch (e: Throwable) {
            " == ${e.message}"
            return null
        }
    }

}
