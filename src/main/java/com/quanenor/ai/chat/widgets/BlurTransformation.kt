/*
 * Blurs a bitmap for Glide by shrinking it and then averaging its pixels. `transform` draws the
 * source at 1/[sampling] size into a pooled bitmap and copies its pixels into an array. It runs a
 * horizontal and then a vertical `boxBlur` pass over that array twice, and writes the result back.
 * The returned bitmap keeps the reduced size, and `outWidth` and `outHeight` are not read. Glide's
 * caches can tell transformations apart because `equals`, `hashCode` and the disk key all depend
 * on [radius] and [sampling].
 */
package com.quanenor.ai.chat.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs an image (locked gallery photos for users without VIP): the
 * bitmap is scaled down by [sampling], then box-blurred with [radius] px, horizontally and
 * vertically, twice.
 */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division sets the size, and a floor of 1 keeps it valid. For example, 400x300
        // with sampling 4 gives 100x75, and a 3 px wide source gives 1.
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas by 1/sampling makes the full-size source land exactly inside the
            // small bitmap, and the filter flag smooths the shrink.
            scale(1f / sampling, 1f / sampling)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Each round blurs rows (length = width, step 1, lines a row apart) and then columns
        // (length = height, step = width, lines one pixel apart). Running two rounds of box blur
        // softens the blocky look that a single box gives.
        repeat(2) {
            boxBlur(pixels, width, height, 1, width)
            boxBlur(pixels, height, width, width, 1)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** Averages each channel over 2 * radius + 1 pixels along lines of [length] pixels ([step]
     *  apart); [lines] lines start [lineStep] apart. */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // The line is copied out first so each average reads unblurred neighbours rather than
        // values this same pass has already overwritten.
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clamped at the edges, so n shrinks there. With radius 2, pixel 0
                // averages pixels 0..2 (n = 3) instead of 5 pixels. Radius 0 leaves every pixel
                // unchanged.
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val c = line[k]
                    // `ushr` keeps alpha unsigned, while the other channels are masked to 0..255.
                    // Each average is at most 255, so reassembling the pixel cannot spill into the
                    // next channel.
                    a += c ushr 24; r += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF; n++
                }
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // CHARSET is Glide's key charset. Both parameters go into the key, so images blurred
        // differently are stored as separate disk cache entries.
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * Only the fields compared in `equals` are used here, so equal transformations always hash
     * alike.
     */
    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.quanenor.ai.chat.widgets.BlurTransformation"
    }
}
