/*
 * Gives subclasses a fixed creation order, onPreCreate then onContentCreate, after which the
 * shared currentName is set and the status bar turns to light mode; it also offers keyboard and
 * status-bar helpers.
 */
package com.quanenor.ai.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.BarUtils
import com.quanenor.ai.base.common.LocalizationActivity

abstract class BaseActivity : LocalizationActivity {
    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)
    
    open fun onPreCreate() {
    }

    abstract fun onContentCreate(savedInstanceState: Bundle?)

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        onContentCreate(savedInstanceState)
        currentName = javaClass.simpleName
        BarUtils.setStatusBarLightMode(this, true)
    }

    fun setImmersionStatusBar(view: View) {
        // Color 0 is fully transparent, and the added top margin keeps the view from sitting under
        // the status bar.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.addMarginTopEqualStatusBarHeight(view)
    }

    fun showKeyboard(view: View) {
        val activity = this
        // Focus and the keyboard request run on the main thread 200 ms after this call, not
        // immediately.
        Handler(mainLooper).postDelayed({
            requestFocusAndShow(view, activity)
        }, 200)
    }

    private fun requestFocusAndShow(view: View, activity: BaseActivity) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    companion object {
        /**
         * Shared by all instances; it holds the simple class name of the most recently created
         * subclass and is not cleared when that activity is destroyed.
         */
        var currentName = ""
    }
}
