/*
 * Wraps an inflated like button and a Lottie overlay in a frame, keeping the button's selected
 * state in step with the frame's. Both inner views are looked up once this frame finishes
 * inflating, so before that every call on them is skipped. Selecting with animation shows and
 * plays the overlay, hides it when the animation ends, then applies the new state.
 */
package com.quanenor.ai.chat.widgets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytejourney.and.whisper.R

class LikeAnimButton(context : Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var likeButton : View? = null
    private var likeAnim : LottieAnimationView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is false and addView follows, so the inflated root becomes this frame's
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.like_anim_button_view, this, false)
        this.addView(view)
        likeButton = view.findViewById(R.id.like_button)
        likeAnim = view.findViewById(R.id.liked_anim)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The framework can call this before onFinishInflate, and then only the frame's own state
        // changes.
        if (likeButton != null) {
            likeButton?.isSelected = isSelected
        }
    }

    fun setSelected(selected: Boolean, animate : Boolean) {
        if (selected && animate) {
            likeAnim?.visibility = VISIBLE
            // Clearing earlier listeners leaves exactly one listener to hide the overlay, however
            // often the user likes.
            likeAnim?.removeAllAnimatorListeners()
            likeAnim?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    likeAnim?.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            likeAnim?.playAnimation()
        } else {
            // Unselecting, or selecting without animation, hides any overlay that is still
            // showing.
            likeAnim?.visibility = GONE
        }
        setSelected(selected)
    }
}
