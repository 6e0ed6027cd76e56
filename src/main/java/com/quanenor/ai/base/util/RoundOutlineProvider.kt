package com.quanenor.ai.base.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** An outline of the view's bounds with rounded corners of [radius] px. */
class RoundOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
