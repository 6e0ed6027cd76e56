/*
 * Shows a countdown in this text view: start launches a one-second CountDownTimer whose ticks
 * rewrite the text as zero-padded hours, minutes and seconds of the time left.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class PurchaseTimeDownView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    /**
     * Lengths of a day, an hour and a minute in milliseconds, used to split the remaining time
     * into parts.
     */
    private val TIME_24_H = 24 * 60 * 60 * 1000L
    private val TIME_1_H = 60 * 60 * 1000L
    private val TIME_1_MIN = 60 * 1000L

    private var isRunning: Boolean = false
    private var sb = StringBuilder()
    private var countTimeMs: Long = 0

    fun start(countTime: Long) {
        // Once a countdown has started, later calls return here.
        if (isRunning) return
        countTimeMs = countTime
        isRunning = true
        object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Clears the shared builder so each tick builds its text from scratch.
                sb.setLength(0)
                // Whole days are dropped from the display; only HH:mm:ss of the remainder is shown
                val d = millisUntilFinished / TIME_24_H
                // For example, 90,061,000 ms gives d = 1, then 3,661,000 ms is left, so h = 1, m =
                // 1 and s = 1, shown as 01:01:01.
                val h = (millisUntilFinished - TIME_24_H * d) / TIME_1_H
                val m = (millisUntilFinished - TIME_24_H * d - TIME_1_H * h) / TIME_1_MIN
                val s = (millisUntilFinished - TIME_24_H * d - TIME_1_H * h - TIME_1_MIN * m) / 1000
                // Pads each part to two digits; h is below 24, so it never needs more than two.
                sb.append(if (h < 10) "0$h" else "$h").append(":")
                    .append(if (m < 10) "0$m" else "$m").append(":")
                    .append(if (s < 10) "0$s" else "$s")
                text = sb.toString()
            }

            override fun onFinish() {

            }

        }.start()
    }
}
