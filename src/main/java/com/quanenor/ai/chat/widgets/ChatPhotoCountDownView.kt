/*
 * Counts down to the end of a time window that starts at startTime and lasts duration, by default
 * 12 hours. The text shows HH:MM:SS each second, and endListener runs when the window ends.
 * Binding the same url again is ignored, so a rebind does not restart the timer.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatPhotoCountDownView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    private val TIME_1_H = 1 * 60 * 60 * 1000L

    private val TIME_1_MIN = 60 * 1000L

    private val STATE_INITIAL = 1

    private val STATE_RUNNING = 2

    private val STATE_END = 3

    private val sb: StringBuilder = StringBuilder()

    private var photo = ""

    private var state = STATE_INITIAL

    private var countDownTimer: CountDownTimer? = null

    private var countDownSec: Long = 0

    fun start(
        startTime: Long,
        url: String,
        duration: Long = 12 * 60 * 60 * 1000,
        endListener: () -> Unit
    ) {
        // photo is not cleared by stop, so calling start again with the same url after stop does
        // nothing.
        if (photo == url) {
            return
        }
        photo = url
        countDownTimer?.cancel()
        val currentTime = System.currentTimeMillis()
        // A window that has already passed clears the text and calls endListener at once, with no
        // timer.
        if (currentTime - startTime > duration) {
            text = ""
            endListener()
            return
        }
        countDownTimer?.cancel()
        // Remaining milliseconds, e.g. started 2 hours ago with the default duration gives 10
        // hours.
        countDownSec = startTime + duration - currentTime
        countDownTimer =
            object : CountDownTimer(
                countDownSec,
                1000
            ) {
                override fun onFinish() {
                    endListener()
                }

                // For example 3,725,000 ms gives h=1, m=2, s=5, shown as "01:02:05"; the shared
                // StringBuilder is cleared each tick.
                override fun onTick(millisUntilFinished: Long) {
                    sb.clear()
                    val h = millisUntilFinished / TIME_1_H
                    val m =
                        (millisUntilFinished - h * TIME_1_H) / TIME_1_MIN
                    val s =
                        (millisUntilFinished - h * TIME_1_H - m * TIME_1_MIN) / 1000
                    sb.append(if (h < 10) "0$h" else "$h")
                    sb.append(":")
                    sb.append(if (m < 10) "0$m" else "$m")
                    sb.append(":")
                    sb.append(if (s < 10) "0$s" else "$s")
                    text = sb.toString()
                }
            }.also { it.start() }
    }

    override fun onDetachedFromWindow() {
       super.onDetachedFromWindow()
    }

    fun stop(){
        countDownTimer?.cancel()
    }
}
