/*
 * Makes this frame layout shake sideways in a loop once it has been inflated. playShakeAnim builds
 * an 800 ms translationX keyframe animation that starts after a 600 ms delay and restarts itself
 * from its end listener, while onDetachedFromWindow stops the loop when the view leaves the
 * window.
 */
package com.quanenor.ai.chat.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShakeAnimationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var translateAnimation: ObjectAnimator? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        playShakeAnim()
    }

    private fun playShakeAnim() {
        translateAnimation?.cancel()
        translateAnimation = null
        // Keyframes in pixels swing left and right with shrinking amplitude and end at 0, so the
        // view comes to rest in its own place after each run.
        translateAnimation = ObjectAnimator.ofFloat(
            this,
            "translationX",
            0f, -20f, 20f, -15f, 15f, -12f, 12f, -8f, 5f, 3f, 0f
        ).apply {
            duration = 800
            // Each start plays once; the loop comes only from the end listener.
            repeatCount = 0
            startDelay = 600
        }

        translateAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Restart after each run so the shake repeats with the start delay as a pause
                translateAnimation?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        translateAnimation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clear the field first so the end callback triggered by cancel() does not restart it
        val animation = translateAnimation
        translateAnimation = null
        animation?.cancel()
    }
}
