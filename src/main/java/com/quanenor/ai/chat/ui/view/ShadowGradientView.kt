/*
 * Gives a view a linear gradient background that fades from fully transparent to the given color,
 * using GradientDrawable's default top-to-bottom orientation.
 */
package com.quanenor.ai.chat.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

class ShadowGradientView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    fun applyGradient(endColor: Int) {
        val colors = intArrayOf(
            0x00000000,
            endColor
        )
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColors(colors)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        background = gradientDrawable
    }
}
