/*
 * A centered popup over the given activity that shows a loading layout with a settable message;
 * touching outside never dismisses it, and the back key closes it only when backPressEnable is
 * true.
 */
package com.quanenor.ai.chat.ui.view

import android.app.Activity
import android.view.Gravity
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.widgets.YoloTextView
import razerdp.basepopup.BasePopupWindow

class LoadingMaskView(val activity: Activity, backPressEnable: Boolean = false) :
    BasePopupWindow(activity) {
    init {
        setContentView(R.layout.view_loading_mask)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(backPressEnable)
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
    }

    fun setShowText(str: String) {
        findViewById<YoloTextView>(R.id.tv_loading).text = str
    }
}
