package com.quanenor.ai.chat.util

import android.annotation.SuppressLint
import android.graphics.Outline
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Small view helpers the screens share. */
object ViewUtils {

    private const val FAST_CLICK_MS = 500L
    private var lastClickTime = 0L
    private var lastClickView = 0

    /** True for a second tap on the same view within half a second: the caller ignores it. */
    fun isFastClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickView == view.id && now - lastClickTime < FAST_CLICK_MS
        lastClickTime = now
        lastClickView = view.id
        return fast
    }

    /** Clips the view to rounded corners of [radius] px. */
    fun setCornerRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }

    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) {
            dialog.show(fragmentManager, dialog.javaClass.simpleName)
        }
    }

    /** With [enable], the view dims while pressed. */
    @SuppressLint("ClickableViewAccessibility")
    fun applyClickEffect(view: View, enable: Boolean) {
        if (!enable) {
            view.setOnTouchListener(null)
            return
        }
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    /** With [top], the view keeps its content below the status bar (edge-to-edge screens). */
    fun applyWindowInsets(view: View, top: Boolean) {
        if (!top) return
        val paddingTop = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, paddingTop + bar, v.paddingRight, v.paddingBottom)
            insets
        }
    }
}
