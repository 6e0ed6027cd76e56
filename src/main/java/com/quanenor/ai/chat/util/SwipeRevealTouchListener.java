/*
 * Lets a RecyclerView row be dragged sideways by changing its scrollX, uncovering a panel whose
 * width the callback gives, and animates the row open or shut on release or fling.
 * onInterceptTouchEvent picks the row under ACTION_DOWN and claims the gesture once a mostly
 * horizontal move reaches the touch slop; onTouchEvent then moves the row step by step and passes
 * flings through the gesture detector to onFling. targetView, downX, scrolling and animator are
 * shared by both paths. Open means scrollX of revealWidth, or of -revealWidth when isRtl, which is
 * read once in the constructor.
 */
package com.quanenor.ai.chat.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenor.ai.chat.help.FeatureFlags;

public class SwipeRevealTouchListener implements RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {

    /**
     * findChildViewUnder receives coordinates in the RecyclerView's space; getRevealWidth gives
     * the panel width in pixels for a row.
     */
    public interface SwipeCallback {
        public View findChildViewUnder(float x, float y);

        public int getRevealWidth(View child);
    }

    private SwipeCallback callback;

    private androidx.core.view.GestureDetectorCompat gestureDetector;

    /**
     * Row being dragged or left open; null when no row is tracked.
     */
    private View targetView;

    private int touchSlop;

    private int maxFlingVelocity;

    private int minFlingVelocity;

    /**
     * Holds the ACTION_DOWN x at first; once onTouchEvent handles moves it holds the previous
     * move's x, so each step moves by the change since the last event.
     */
    private int downX;

    private int downY;

    /**
     * True while this listener owns a horizontal drag; set on a qualifying move during
     * interception and cleared when the drag ends.
     */
    private boolean scrolling;

    private boolean isRtl = false;

    public SwipeRevealTouchListener(Context context, SwipeCallback callback) {
        this.callback = callback;
        gestureDetector = new androidx.core.view.GestureDetectorCompat(context, this);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        isRtl= FeatureFlags.INSTANCE.isEnabled();
    }

    /**
     * Snaps the row shut in 50 ms without going through animator, so it blocks no later gesture;
     * the caller clears targetView.
     */
    private void resetScroll() {
        if (targetView == null) return;
        ObjectAnimator animateToZero = ObjectAnimator.ofInt(targetView, "scrollX", 0);
        animateToZero.setDuration(50);
        animateToZero.start();
    }

    /**
     * Applies a finger delta to scrollX, clamped between closed and fully open. Left to right with
     * revealWidth 200: scrollX 150 and dx 80 gives 230, clamped to 200; scrollX 30 and dx -50
     * would cross zero, so the row goes to 0. Needs a non-null targetView.
     */
    private void moveBy(int dx) {

        int currentScrollX = targetView.getScrollX();
        int currentScrollY = targetView.getScrollY();
        if ((isRtl && currentScrollX + dx >= 0) ||
                (!isRtl && currentScrollX + dx <= 0)) {
            targetView.scrollTo(0, currentScrollY);
            return;
        }

        int revealWidth = getRevealWidth();
        int newScroll = currentScrollX + dx;
        if (Math.abs(newScroll) < revealWidth) {
            targetView.scrollTo(newScroll, currentScrollY);
        } else {
            if (isRtl)
                targetView.scrollTo(-revealWidth, currentScrollY);
            else
                targetView.scrollTo(revealWidth, currentScrollY);
        }
    }

    private Animator animator;

    // Animates the row to its open or closed position; returns false when no animation is started.
    private boolean settle(float velocityX) {
        int currentScrollX = targetView.getScrollX();
        int revealWidth = getRevealWidth();
        int target = revealWidth;

        if (animator != null) return false;

        int duration = 200;
        // With no velocity the row shuts if at most half open and otherwise opens; with
        // revealWidth 200, scrollX 100 closes and 101 opens.
        if (velocityX == 0f) {
            if (Math.abs(currentScrollX) <= revealWidth / 2) {
                target = 0;
            } else if (isRtl) {
                target = -revealWidth;
            }
        } else {
            // A positive velocityX closes the row left to right and opens it right to left; a
            // negative one does the opposite.
            if (isRtl) {
                if (velocityX > 0)
                    target = -revealWidth;
                else
                    target = 0;
            } else {
                if (velocityX > 0)
                    target = 0;
            }
            // Faster flings animate for less time: velocity 4000 against a maximum of 8000 gives
            // (1 - 0.5) * 200 = 100 ms.
            duration = (int) ((1f - Math.abs(velocityX) / maxFlingVelocity) * 200f);
        }

        if (target == currentScrollX) return false;

        animator = ObjectAnimator.ofInt(targetView, "scrollX", target);
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing animator lets the next settle run; forgetting a closed row lets the
                // next touch pick a fresh one.
                animator = null;
                if (isClosed()) {
                    targetView = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        return true;
    }

    /**
     * Checks a point against the uncovered strip: left to right it runs from width - scrollX to
     * that plus revealWidth, so width 1000 and scroll 200 gives 800 to 1000; right to left it is 0
     * to revealWidth.
     */
    private boolean isInRevealArea(int x, int y) {
        if (targetView == null) return false;
        int currentScrollX = targetView.getScrollX();
        int top = targetView.getTop();

        int left = isRtl ? 0 : targetView.getWidth() - currentScrollX;
        int right = left + getRevealWidth();
        int bottom = targetView.getBottom();
        Rect r = new Rect(left, top, right, bottom);
        return r.contains(x, y);
    }

    private boolean isFullyOpen() {
        return (targetView != null &&
                Math.abs(targetView.getScrollX()) == getRevealWidth());
    }

    private boolean isClosed() {
        return targetView != null && targetView.getScrollX() == 0;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        int action = MotionEventCompat.getActionMasked(e);
        int x = (int) e.getX();
        int y = (int) e.getY();

        // A list scroll closes the tracked row and gives up the gesture; settle(100) left to right
        // and settle(-100) right to left both aim at 0.
        if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            if (targetView != null) {
                settle(isRtl ? -100 : 100);
                targetView = null;
            }
            return false;
        }
        if (animator != null && animator.isRunning()) {
            return true;
        }
        boolean intercept = false;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int dx = x - downX;
                int dy = y - downY;

                if (Math.abs(dy) > Math.abs(dx))
                    return false;

                intercept = targetView != null && Math.abs(dx) >= touchSlop;
                scrolling = intercept;
                break;
            case MotionEvent.ACTION_DOWN:
                MotionEventCompat.getPointerId(e, 0);
                downX = (int) e.getX();
                downY = (int) e.getY();
                // Touching another row snaps the open one shut before the row under the finger,
                // possibly null, becomes the target.
                if (targetView != null &&
                        callback.findChildViewUnder(x, y) != targetView) {
                    resetScroll();
                    targetView = null;
                }
                targetView = callback.findChildViewUnder(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // A lift while the row is fully open closes it; the event is claimed only outside
                // the panel, so taps on the panel still reach its views.
                if (isFullyOpen()) {
                    intercept = !isInRevealArea(x, y);
                    settle(isRtl ? -100 : 100);
                }

                targetView = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isFullyOpen()) {
                    intercept = !isInRevealArea(x, y);

                    settle(isRtl ? -100 : 100);
                }
                targetView = null;
                break;

        }

        return intercept;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (animator != null && animator.isRunning()) return;
        if (targetView == null) return;
        // When the detector reports the event handled, as onFling does by returning true, the drag
        // ends here and the UP branch is skipped.
        if (gestureDetector.onTouchEvent(e)) {
            scrolling = false;
            return;
        }
        int x = (int) e.getX();

        int action = MotionEventCompat.getActionMasked(e);

        switch (action) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    // After a drag, settle(0) picks open or shut from how far the row is out; if
                    // it starts nothing and the row is shut, the row is forgotten.
                    if (!settle(0) && isClosed()) {
                        targetView = null;
                    }
                    scrolling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // downX minus x is positive when the finger moves left, which opens the row left
                // to right.
                int dx = (int) (downX-e.getX());
                if(scrolling)
                    moveBy(dx);
                downX = x;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public int getRevealWidth() {
        return callback.getRevealWidth(targetView);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // True only for a fling within the speed limits where settle starts nothing; when an
        // animation does start this returns false, so the UP branch in onTouchEvent still runs and
        // its settle(0) is refused while animator is set.
        if (Math.abs(velocityX) > minFlingVelocity && Math.abs(velocityX) < maxFlingVelocity
                && !settle(velocityX)) {
            if (isClosed()) {
                targetView = null;
            }
            return true;
        }
        return false;
    }
}
