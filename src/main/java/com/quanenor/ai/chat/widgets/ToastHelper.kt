/*
 * Shows brief notices as toasts near the top of the screen. show inflates a custom layout, styles
 * it as success or warning, and displays it through a Toast with that view attached. If anything
 * in that path throws, the stack trace is printed and a call to the private showToast, a plain
 * short Toast of the same text, is passed to Nonconcludency_2.Superdiplomacy.
 */
package com.quanenor.ai.chat.widgets

import Ostiarius.Nonconcludency_2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.bribeza.base.app.BaseApplication

object ToastHelper {
    /**
     * Uses the application context, so it does not depend on any activity.
     */
    private fun showToast(content: String) {
        Toast.makeText(
            BaseApplication.appContext,
            content,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun show(
        content: String,
        isLong: Boolean = false,
        isSuccess: Boolean = true,
    ) {
        try {
            val app = BaseApplication.appContext
            // Inflated without a parent because the Toast hosts the view itself.
            val v = LayoutInflater.from(app).inflate(R.layout.toast_remind, null)
            v.findViewById<TextView>(R.id.tv_toast_content).text = content
            // isSuccess defaults to true, which picks the success background and done icon; false
            // picks the warning ones.
            if (!isSuccess) {
                v.findViewById<View>(R.id.root).setBackgroundResource(R.drawable.bg_toast)
                v.findViewById<ImageView>(R.id.iv_toast)
                    .setImageResource(R.mipmap.chat_toast_ic_warn)
            } else {
                v.findViewById<View>(R.id.root).setBackgroundResource(R.drawable.bg_toast_success)
                v.findViewById<ImageView>(R.id.iv_toast)
                    .setImageResource(R.mipmap.chat_toast_ic_done)
            }
            Toast(app).apply {
                // FILL_HORIZONTAL stretches the toast across the width, and the y offset places it
                // 80dp, converted to pixels, below the top.
                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, SizeUtils.dp2px(80f))
                duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                view = v
            }.show()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Fall back to a plain system toast
            Nonconcludency_2.Superdiplomacy { showToast(content) }
        }
    }
}
