/*
 * A FrameLayout that hands touch events to its first inflated child instead of handling them
 * itself. onFinishInflate records that child once inflation ends. Until then, or when the layout
 * has no children, both touch methods fall back to FrameLayout's handling.
 */
package com.quanenor.ai.chat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ClipFrameLayout extends FrameLayout {

    private View child;

    public ClipFrameLayout(Context context) {
        super(context);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return child != null ? child.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only children present at inflation count, so a view added later with addView is not
            // picked up here.
            child = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getRawX();
        float touchY = event.getRawY();
        return child != null ? child.dispatchTouchEvent(event) : super.onTouchEvent(event);
    }
}
