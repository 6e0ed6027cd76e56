/*
 * Draws a background ring in a translucent colour and, over it, an arc whose colour comes from a
 * two-colour diagonal linear gradient. readAttributes reads nothing, so startAngle stays -90 and
 * sweepAngle stays 0 in all the shown code. The gradient shader is attached in onMeasure, which
 * runs before onDraw. The arc bounds and radius are lazily taken from the first laid-out size.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class GradientProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var circleColor = Color.parseColor("#80FFFFFF")
    private var startAngle = -90f
    private var sweepAngle = 0f
    private var strokeWidth = SizeUtils.dp2px(5.0f).toFloat()
    private lateinit var circlePaint: Paint
    private lateinit var arcPaint: Paint

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
    }

    private val rectF: RectF by lazy {
        RectF(
            paddingStart + strokeWidth / 2,
            paddingTop + strokeWidth / 2,
            width - paddingEnd - strokeWidth / 2,
            height - paddingBottom - strokeWidth / 2
        )
    }

    private fun initPaints() {
        // 画笔属性设置
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = circleColor
            strokeWidth = this@GradientProgressBar.strokeWidth
        }

        // No colour is set here; the shader assigned in onMeasure supplies the arc's colour.
        arcPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@GradientProgressBar.strokeWidth
        }
    }

    /**
     * The same formula as the other ring: half the width, minus half the stroke, minus the average
     * horizontal padding.
     */
    private val viewRadius by lazy {
        // 半径取到描边中心，并扣除左右内边距的平均值
        (width / 2f - strokeWidth / 2 - (paddingStart + paddingEnd) / 2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画中间圆形背景
        canvas.drawCircle(width / 2f, height / 2f, viewRadius, circlePaint)
        // 画内圈弧线背景
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The gradient spans from the top-left corner to the bottom-right corner of the spec
        // sizes, not of the measured size. MIRROR reflects it beyond those ends. If either size is
        // 0, the previous shader is kept.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (width > 0 && height > 0) {
            val linearGradient = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                intArrayOf(Color.parseColor("#FC267C"), Color.parseColor("#FE6A59")), null, Shader.TileMode.MIRROR
            )
            arcPaint.shader = linearGradient
        }
    }
}
