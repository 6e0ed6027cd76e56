/*
 * Finds the dominant color of a role image and delivers it through a callback, with results cached
 * by image URL. A cached or empty URL is answered at once on the caller's thread. Any other URL is
 * loaded through Glide on an IO coroutine, analysed with Palette, and answered on the main thread.
 * If loading or analysis fails, the answer is black and nothing is cached, so the next call tries
 * again.
 */
package com.quanenor.ai.chat.help

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap

// 用于获取角色图片的色值
object RoleColorHelper {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val colorCache = ConcurrentHashMap<String, Int>()

    fun detectBitmapColor(roleId: String, imageUrl: String, callback: (Int) -> Unit) {
        // The cache key is the URL alone, so the same image returns the same color for any roleId.
        colorCache[imageUrl]?.let { callback.invoke(it); return }
        if (imageUrl.isEmpty()) {
            callback.invoke(Color.BLACK)
            return
        }
        runCatching {
            val data = if (imageUrl.startsWith("file://")) {
                File(imageUrl.replace("file://", ""))
            } else {
                imageUrl
            }
            scope.launch(Dispatchers.IO) {
                var bitmap: Bitmap? = null
                var target: FutureTarget<Bitmap>? = null
                var callbackColor = Color.BLACK
                runCatching {
                    // get() blocks this IO thread until Glide has decoded the bitmap.
                    target = Glide.with(BaseApplication.appContext).asBitmap()
                        .load(data)
                        .submit()
                    bitmap = target?.get()
                }
                runCatching {
                    var color = Color.BLACK
                    // If the bitmap is null or recycled, callbackColor stays black.
                    bitmap?.takeIf { !it.isRecycled }?.let {
                        val palette = androidx.palette.graphics.Palette.from(it)
                            .generate()

                        // When Palette finds no dominant swatch, black is returned and cached like
                        // a real result.
                        color = palette.getDominantColor(Color.BLACK)
                        colorCache[imageUrl] = color
                        callbackColor = color
                    }
                }
                runCatching {
                    // The target is cleared only after Palette has read the bitmap, so the bitmap
                    // is not released while it is in use. If the load failed, target can be null.
                    Glide.with(BaseApplication.appContext).clear(target)
                }
                // Deliver the detected color on the main thread
                scope.launch(Dispatchers.Main) {
                    callback.invoke(callbackColor)
                }
            }
        }
    }
}
