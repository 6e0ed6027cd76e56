/*
 * Drives a three-state photo-request control. "pending" disables the layout and plays a Lottie
 * animation, "done" dims the photo and starts a once-per-second countdown from 10 seconds, and
 * "idle" re-enables it with the photo at full opacity. The countdown runnable reposts itself on a
 * main-thread handler and calls stopCountDown, which switches to idle, once it reaches zero.
 * Detaching from the window drops every pending callback, so no tick runs afterwards.
 */
package com.quanenor.ai.chat.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytejourney.and.whisper.R

class ReqImageFrameLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private val handler = Handler(Looper.getMainLooper())
    private var countDown = 10
    private var ivPhoto: View? = findViewById(R.id.iv_req_photo)
    private var lottie: LottieAnimationView? = findViewById(R.id.lottie_rq_img)
    private var tvCountDown: TextView? = findViewById(R.id.tv_count_down)

    /**
     * Each tick decrements before drawing, so "9s" appears one second after "done" shows "10s". It
     * reposts while the count is above zero, and at 0 it shows "0s" and switches to idle.
     */
    private val runnable = object : Runnable {
        override fun run() {

            countDown--
            tvCountDown?.text = "${countDown}s"
            if (countDown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                stopCountDown()
            }

        }
    }

    fun stopCountDown() {
        updateState("idle")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(runnable)
        handler.removeCallbacksAndMessages(null)
    }

    fun updateState(state: String) {
        " == $ivPhoto, $lottie"
        // The children are looked up again on every call, so each state change uses the current
        // child views rather than only the references taken at construction.
        ivPhoto = findViewById(R.id.iv_req_photo)
        lottie = findViewById(R.id.lottie_rq_img)
        tvCountDown = findViewById(R.id.tv_count_down)
        when (state) {
            "pending" -> {
                isEnabled = false
                ivPhoto?.visibility = View.INVISIBLE
                lottie?.visibility = View.VISIBLE
                lottie?.playAnimation()
                tvCountDown?.visibility = View.INVISIBLE
            }

            "done" -> {
                ivPhoto?.visibility = View.VISIBLE
                ivPhoto?.alpha = 0.6f
                lottie?.cancelAnimation()
                lottie?.visibility = View.INVISIBLE
                tvCountDown?.visibility = View.VISIBLE
                isEnabled = false

                // Removing any queued tick before the reset keeps a repeated "done" from running
                // two countdowns at once.
                handler.removeCallbacks(runnable)
                countDown = 10
                tvCountDown?.text = "${countDown}s"
                handler.postDelayed(
                    runnable,
                    1000
                )

            }

            "idle" -> {
                isEnabled = true
                ivPhoto?.visibility = View.VISIBLE
                ivPhoto?.alpha = 1f
                tvCountDown?.visibility = View.INVISIBLE
                lottie?.cancelAnimation()
                lottie?.visibility = View.INVISIBLE
            }
        }

    }
}
