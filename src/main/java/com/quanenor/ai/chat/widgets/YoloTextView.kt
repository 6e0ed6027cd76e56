/*
 * A TextView that reads a style code and a stroke width from XML attributes. It makes text heavier
 * either with a bold typeface or by also stroking the glyph outlines with the paint.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bytejourney.and.whisper.R

/**
 * 支持加粗属性
 */
open class YoloTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {
    init {
        initView(context, set)
    }

    private var textStyle: Int = 0
    private var textWeight: Float = 0F

    private fun initView(context: Context, set: AttributeSet?) {
        val typeArray = context.theme.obtainStyledAttributes(
            set, R.styleable.YoloTextView, 0, 0
        )
        textStyle = typeArray.getInt(R.styleable.YoloTextView_yolo_text_style, 0)
        textWeight = typeArray.getDimension(R.styleable.YoloTextView_yolo_text_weight, 0F)
        typeArray.recycle()
        // Code 1 switches to the bold typeface, code 2 adds a paint stroke, and any other value
        // changes nothing.
        when (textStyle) {
            1 -> {
                setMiddleWeight()
            }
            2 -> {
                setBoldWeight()
            }
        }
        // A non-zero weight sets the stroke width directly in pixels and overrides the stroke
        // width set by code 2.
        if (textWeight != 0f) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = textWeight
        }
    }

    fun setBoldWeight() {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The stroke is 0.8dp, so a screen with density 3 gets a 2.4px outline.
        paint.strokeWidth = 0.8F * resources.displayMetrics.density
    }

    fun setMiddleWeight() {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    fun setNormalWeight() {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
