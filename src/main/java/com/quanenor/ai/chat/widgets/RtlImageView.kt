package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image (an arrow, a back button) that is mirrored when the layout runs right to left. */
class RtlImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        scaleX = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1f else 1f
    }
}
