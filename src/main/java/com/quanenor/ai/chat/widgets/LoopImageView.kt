/*
 * Shows a bitmap scaled to this view's height inside a horizontal scroll view and scrolls it
 * without end on the main thread. startAnimImage waits for the next global layout so the height is
 * known. setupImage then fills both image views and starts a repeating Handler task. Detaching
 * stops the task, and reattaching restarts it only once setup has set scrollView.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R

class LoopImageView : FrameLayout {
    private val mHandler = Handler(Looper.getMainLooper())
    private var moveDistance = 1
    private var scrollView : HorizontalScrollView? = null
    /**
     * Int.MAX_VALUE until setup, so the task never jumps back before the real width is known.
     */
    private var maxDistance = Int.MAX_VALUE

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // Scrolls a little every 30 ms and jumps back to the start once the full image width has passed
    private val task = object : Runnable {
        override fun run() {
            val view = scrollView
            view?.smoothScrollBy(moveDistance, 0)
            if ((view?.scrollX ?: 0) >= maxDistance) {
                view?.scrollTo(0, 0)
            }
            mHandler.postDelayed(this, 30L)
        }
    }

    private fun setupImage(bmp : Bitmap) {
        // Later calls return here and leave the view and their bitmap untouched.
        if (childCount > 0) return
        val view = LayoutInflater.from(context).inflate(R.layout.loop_image_layout, this, false)
        addView(view)
        val scrollView = view.findViewById<HorizontalScrollView>(R.id.scroll_view)
        val originImage = view.findViewById<AppCompatImageView>(R.id.origin_image)
        val externalImage = view.findViewById<AppCompatImageView>(R.id.external_image)

        val bitmap = bmp
        // Example: a 600x200 bitmap in a 300 px tall view gives rateScale 1.5 and a 900x300 scaled
        // bitmap.
        val rateScale = height.toFloat() / bitmap.height
        val scaleBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * rateScale).toInt(), height, false)
        originImage.setImageBitmap(scaleBitmap)
        // The second image takes the left part of the scaled bitmap, at most one screen wide. On a
        // 1080 px screen the 900 px example is taken whole.
        val resultMap = Bitmap.createBitmap(scaleBitmap, 0, 0, minOf(resources.displayMetrics.widthPixels, scaleBitmap.width), scaleBitmap.height)
        externalImage.setImageBitmap(resultMap)

        this.scrollView = scrollView
        moveDistance = SizeUtils.dp2px(1f)
        maxDistance = scaleBitmap.width
        // The caller's bitmap is recycled here unless it is the one shown, and must not be used afterwards.
        if (scaleBitmap !== bitmap) bitmap.recycle()
        mHandler.post(task)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scrollView != null) {
            // Removing first keeps a single loop running if the task is still queued.
            mHandler.removeCallbacks(task)
            mHandler.post(task)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(task)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun startAnimImage(bitmap : Bitmap) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so setup runs on the first layout only.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                setupImage(bitmap)
            }
        })
    }
}
