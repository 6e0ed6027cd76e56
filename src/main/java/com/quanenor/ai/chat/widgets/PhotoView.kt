/*
 * An image view whose `setBitmap` only forwards to `setImageBitmap`, so any fitting comes from its
 * scale type.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows one photo, fitted to the view. */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    fun setBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }
}
