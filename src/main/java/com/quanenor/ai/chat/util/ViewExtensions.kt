/*
 * Extension helpers for views and dialog fragments: showing a DialogFragment without state-loss
 * checks, click debouncing through a view tag, a press-scale touch animation, and window-inset
 * listeners that add system bar sizes to a view's margins. Each inset helper captures the margin
 * present when it is enabled and adds the inset to that captured value, so repeated inset
 * dispatches do not accumulate. Passing false removes whatever inset listener the view has.
 */
package com.quanenor.ai.chat.util

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Uses the fragment's toString as its tag and commits with state loss allowed, so the call does
 * not throw after onSaveInstanceState.
 */
fun DialogFragment.showIn(fm: FragmentManager) {
    fm.beginTransaction().also {
        it.add(this, this.toString())
        it.commitAllowingStateLoss()
    }
}

/**
 * 快速防抖判断，默认使用 500ms 间隔。
 */
fun View.isRapidClick(): Boolean {
    return isRapidClick(0)
}

/**
 * The last accepted click time is stored in the view's tag under RAPID_CLICK_TAG_KEY, and 0 means
 * 500 ms. A click within the interval of that time returns true and leaves the stored time
 * unchanged. With 500 ms, clicks at 1000, 1300 and 1600 give false, true and false: 1300 is only
 * 300 ms after 1000, while 1600 is 600 ms after it.
 */
fun View.isRapidClick(interval: Long): Boolean {
    val duration = if (interval == 0L) 500L else interval

    val now = System.currentTimeMillis()
    val lastClick = if (getTag(RAPID_CLICK_TAG_KEY) != null) getTag(RAPID_CLICK_TAG_KEY) as Long else 0L

    // A stored time later than now, as after the system clock moves back, resets the tag to 0 and
    // lets this click through.
    if (lastClick > now) {
        setTag(RAPID_CLICK_TAG_KEY, 0L)
        return false
    }

    return if (now - lastClick < duration) {
        true
    } else {
        setTag(RAPID_CLICK_TAG_KEY, now)
        false
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setScaleOnTouch() {
    setOnTouchListener { v, event ->
        fun pressAnimation(): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.clearAnimation()
                    ViewCompat.animate(v)
                        .setDuration(50)
                        .scaleX(0.92f)
                        .scaleY(0.92f)
                        .start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.clearAnimation()
                    ViewCompat.animate(v)
                        .setDuration(50)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false
        }
        return@setOnTouchListener pressAnimation()

    }
}

fun View.setSmallBottomInset(enable: Boolean) {
    if (enable) {
        val originBottomMargin =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyBottomInsetIfSmall(originBottomMargin, view, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun applyBottomInsetIfSmall(
    originBottomMargin: Int, view: View, insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemNavInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val bottom = systemNavInsets.bottom
    // The bottom margin changes only when the system bar inset is at or below the limit from
    // SystemBarUtils; larger insets leave the margin as it is.
    if (bottom <= SystemBarUtils.getBottomInsetLimit(view.context)) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            bottom + originBottomMargin
        )
        view.layoutParams = layoutParams
    }
    return insets
}

fun View.setTopInset(enable: Boolean) {
    if (enable) {
        val originTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyTopInset(this, originTopMargin, view, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun applyBottomInset(originBottomMargin: Int, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarsInset =
        insets.getInsets(WindowInsetsCompat.Type.systemBars())

    val bottom = systemBarsInset.bottom
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom + originBottomMargin
    )
    view.layoutParams = layoutParams
    return insets
}

fun View.setBottomInset(enable: Boolean) {
    if (enable) {
        val originBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyBottomInset(originBottomMargin, view, insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun applyTopInset(
    view: View,
    originTopMargin: Int,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val isLandscapeMode =
        view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val systemBarsInset =
        insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // In landscape the top inset is ignored, so only the original top margin is applied.
    val top = if (isLandscapeMode) 0 else systemBarsInset.top

    val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin, top + originTopMargin, layoutParams.rightMargin, layoutParams.bottomMargin
    )
    v.layoutParams = layoutParams
    return insets
}

private const val RAPID_CLICK_TAG_KEY = -2076695469
