/*
 * Activity and View extensions. saveBitmap writes a bitmap as a full-quality JPEG into
 * StorageHelper.picturesDir(), asks the media scanner to index it, and reports the outcome with a
 * short toast. roundCorners clips a view to a RoundOutlineProvider outline.
 */
package com.quanenor.ai.base.util

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.system.ErrnoException
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bytejourney.and.whisper.R
import java.io.File
import java.io.FileOutputStream

fun Activity.saveBitmap(bitmaps: Bitmap?) {
    if (bitmaps == null) {
        ToastUtils.showShort(getString(R.string.save_photo_error1))
        return
    }
    // A failed write returns from saveBitmap right after its own error3 toast, so saved is false
    // only when something around the write throws, such as picturesDir or scanFile.
    val saved: Boolean = try {
        val time = System.currentTimeMillis()
        val file = File(StorageHelper.picturesDir(), "IMG_$time.jpg")
        val result: Boolean = try {
            FileOutputStream(file.absolutePath).use { fos ->
                bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            true
        } catch (ignore: Exception) {
            // An ErrnoException shows error2 first, followed by the generic error3 toast.
            if (ignore is ErrnoException) {
                ToastUtils.showShort(getString(R.string.save_photo_error2))
            }
            false
        }

        if (!result) {
            ToastUtils.showShort(getString(R.string.save_photo_error3))
            return
        }
        MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null ) { path, uri -> onScanCompleted(path, uri) }
        true
    } catch (ignore: Throwable) {
        false
    }
    if (!saved) {
        ToastUtils.showShort(getString(R.string.save_photo_error3))
    } else {
        ToastUtils.showShort(getString(R.string.toast_result_activity_saved))
    }
}

fun View.roundCorners(radius: Int = 0) {
    // The outline provider only clips drawing when clipToOutline is true.
    this.clipToOutline = true
    this.outlineProvider = RoundOutlineProvider(radius)
}

private fun onScanCompleted(path: String?, uri: Uri?) {}
