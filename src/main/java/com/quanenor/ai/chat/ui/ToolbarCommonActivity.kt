/*
 * Serves as a base for screens that share one toolbar layout. During onPreCreate, the subclass's
 * own layout is inflated into the toolbar screen's container. Helper methods set the title and
 * replace the right-hand action views.
 */
package com.quanenor.ai.chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityToolbarCommonBinding

abstract class ToolbarCommonActivity(private val contentLayoutId: Int) :
    BaseActivity(R.layout.activity_toolbar_common) {
    /**
     * Binds to the first child of the content frame, so it works only after the base layout is
     * set; lazy delays the lookup until first use.
     */
    protected open val mainBinding: ActivityToolbarCommonBinding by lazy { ActivityToolbarCommonBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    fun setToolbarActions(v: Array<View>, onClick: (View) -> Unit) {
        // Old actions are cleared, so each call replaces the whole set.
        mainBinding.llRightLayout.removeAllViews()
        val onClickListener = View.OnClickListener(onClick)
        for (view in v) {
            // Only views without layout params get the default 50 by 40 dp size and 10 dp left
            // padding; views that already have params keep them.
            if (view.layoutParams == null) {
                view.layoutParams = LinearLayout.LayoutParams(
                    SizeUtils.dp2px(50f),
                    SizeUtils.dp2px(40f)
                )
                view.setPadding(SizeUtils.dp2px(10f), 0, 0, 0)
            }
            // A view can have only one parent, so it is detached before being added here.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            mainBinding.llRightLayout.addView(view)
            // All action views share one listener; onClick gets the clicked view to tell them
            // apart.
            view.setOnClickListener(onClickListener)
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        mainBinding.ivBack.setOnClickListener { onBackPressed() }
        // The subclass layout is placed into the toolbar screen's content container
        layoutInflater.inflate(contentLayoutId, mainBinding.container, true)
    }

    fun setToolbarTitle(title: String) {
        mainBinding.tvToolbarTitle.text = title
    }
}
