/*
 * Asks its parent not to intercept touches on every dispatched event, so an enclosing scroll
 * container does not take over gestures that start on this list.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorRecyclerView: RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A parent clears this request when a new gesture begins. Repeating it on every event,
        // before super, keeps it set for the moves that follow.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
