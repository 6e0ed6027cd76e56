/*
 * Watches touches passing through this layout for an upward drag made once its child recycler_view
 * has reached the bottom, and then runs a callback set by the caller. onFinishInflate looks up the
 * list, dispatchTouchEvent records where the gesture starts and checks the drag distance on each
 * move, and hasInvoked limits the callback to one call per gesture unless setInvoke changes it.
 * Every event still goes on to the normal dispatch, so children receive it as usual.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R

class RoleConstraintLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    var downY = 0f
    /**
     * Threshold in pixels, converted from 200dp.
     */
    var maxScrollDistance = SizeUtils.dp2px(200f)
    private var callback: () -> Unit = { }
    private var hasInvoked = false
    private var recyclerView: RecyclerView? = null

    // Fires the callback once when the list can't scroll further down and the finger
    // has moved up by at least maxScrollDistance.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                hasInvoked = false
            }
            MotionEvent.ACTION_MOVE -> {
                // canScrollVertically(1) is false when the list can't scroll further down; if no
                // recycler_view was found, the null check makes this false, so the callback never
                // runs.
                if (recyclerView?.canScrollVertically(1) == false && !hasInvoked) {
                    // Upward movement makes ev.y smaller. From downY = 900 to y = 300 the drag is
                    // 600 px, which meets a 200dp threshold on a 3x screen.
                    if (downY - ev.y >= maxScrollDistance) {
                        hasInvoked = true
                        callback.invoke()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downY = 0f
                hasInvoked = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger resets the baseline, so the drag distance is measured again from
                // that point.
                downY = ev.y
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs the inflated children, so the lookup waits until inflation has finished.
        recyclerView = findViewById(R.id.recycler_view)
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Setting this to false lets the callback fire again within the current gesture, and setting
     * it to true blocks it until the next down.
     */
    fun setInvoke(isInvoked: Boolean) {
        hasInvoked = isInvoked
    }
}
