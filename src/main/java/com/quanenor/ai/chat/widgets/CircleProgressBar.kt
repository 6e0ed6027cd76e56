/*
 * Draws a ring-shaped indicator: a full background circle, then an arc in a second colour running
 * clockwise from the progress point back to twelve o'clock, and optionally dots at twelve o'clock
 * and at the progress point. The init block reads all XML attributes first and then builds the
 * paints from them, so that order must hold. The arc bounds and circle radius are lazy and are
 * computed on the first draw, after layout. No shown code changes any value after construction.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import kotlin.math.cos
import kotlin.math.sin

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * The colour and geometry defaults here are overwritten by readAttributes; pointStrokeColor is
     * never read from attributes and stays white.
     */
    private var arcColor = Color.BLACK
    private var circleColor = Color.WHITE
    private var startAngle = -90f
    private var sweepAngle = 0f
    private var progress = 0f
    private var max = 100f
    private var showPoints = false
    private var pointColor = Color.WHITE
    private var pointStrokeColor = Color.WHITE
    private var strokeWidth = SizeUtils.dp2px(2.0f).toFloat()
    private lateinit var circlePaint: Paint
    private lateinit var arcPaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var pointStrokePaint: Paint

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // 获取属性值
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressbar,
            0,
            0
        )
        strokeWidth =
            typedArray.getDimension(R.styleable.CircleProgressbar_strokeWidth, SizeUtils.dp2px(2.0f).toFloat())
        arcColor =
            typedArray.getColor(R.styleable.CircleProgressbar_arcColor, Color.BLACK)
        circleColor =
            typedArray.getColor(R.styleable.CircleProgressbar_circleColor, Color.WHITE)
        pointColor =
            typedArray.getColor(R.styleable.CircleProgressbar_pointColor, Color.WHITE)
        showPoints =
            typedArray.getBoolean(R.styleable.CircleProgressbar_showPoints, false)
        progress =
            typedArray.getFloat(R.styleable.CircleProgressbar_currentProgress, 0f)
        max = typedArray.getFloat(R.styleable.CircleProgressbar_maxProgress, 100f)
        // Recycle only after every value has been read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()

        // 计算起始和终点角度
        startAngle = progress / max * 360 - 90
        // With progress 25 and max 100, startAngle becomes 0 (three o'clock) and sweepAngle 270,
        // so the arc covers the part not yet reached, from three o'clock clockwise to the top. A
        // max of 0 makes the ratio infinite or NaN.
        sweepAngle = 360 - (progress / max) * 360
    }

    /**
     * The bounds are inset by half the stroke so the stroke stays inside the padding. They are
     * taken from the size at first access and are not updated if the view is resized.
     */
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
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        arcPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = arcColor
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        pointPaint = Paint().apply {
            isAntiAlias = true
            color = pointColor
            style = Paint.Style.FILL
            // On FILL paints this stroke width has no effect on the filled circles drawn with
            // them.
            strokeWidth = this@CircleProgressBar.strokeWidth / 2
        }

        pointStrokePaint = Paint().apply {
            isAntiAlias = true
            color = pointStrokeColor
            style = Paint.Style.FILL
            strokeWidth = this@CircleProgressBar.strokeWidth / 2
        }
    }

    /**
     * With width 100, stroke 4 and horizontal padding 10 on each side, this gives 50 - 2 - 10 =
     * 38. The padding average uses integer division.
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
        // 画起点和终点
        if (showPoints) {
            // Each dot is two concentric circles: an outer one of radius stroke-3 and an inner one
            // of radius stroke-6, both centred on the stroke's midline at twelve o'clock.
            canvas.drawCircle(width / 2f, paddingTop + strokeWidth / 2, strokeWidth - 3, pointStrokePaint)
            canvas.drawCircle(width / 2f, paddingTop + strokeWidth / 2, strokeWidth - 6, pointPaint)
            // The progress dot converts startAngle from degrees to radians. It uses separate
            // horizontal and vertical half-extents, so for startAngle 0 it lands at (width -
            // stroke/2 - paddingRight, height/2).
            canvas.drawCircle(
                width / 2f + cos(startAngle / 180f * Math.PI).toFloat() * (width / 2f - strokeWidth / 2 - paddingRight),
                height / 2f + sin(startAngle / 180f * Math.PI).toFloat() * (height / 2f - strokeWidth / 2 - paddingTop),
                strokeWidth - 3, pointStrokePaint
            )
            canvas.drawCircle(
                width / 2f + cos(startAngle / 180f * Math.PI).toFloat() * (width / 2f - strokeWidth / 2 - paddingRight),
                height / 2f + sin(startAngle / 180f * Math.PI).toFloat() * (height / 2f - strokeWidth / 2 - paddingTop),
                strokeWidth - 6, pointPaint
            )
        }
    }
}
