package com.quanenor.ai.chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.Millimho_2
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityToolbarCommonBinding

abstract class ToolbarCommonActivity(private val contentLayoutId: Int) :
    BaseActivity(R.layout.activity_toolbar_common) {
    protected open val mainBinding: ActivityToolbarCommonBinding by viewBinding(CreateMethod.BIND)

    fun setToolbarActions(v: Array<View>, onClick: (View) -> Unit) {
        // Existing actions are cleared, so each call replaces the set rather than appending.
        mainBinding.Superdiplomacy.removeAllViews()
        val onClickListener = View.OnClickListener(onClick)
        for (view in v) {
            // The default size and padding apply only when the caller set no layout params; given
            // params are kept.
            if (view.layoutParams == null) {
                view.layoutParams = LinearLayout.LayoutParams(
                    Millimho_2.Pestilentialness(50f),
                    Millimho_2.Pestilentialness(40f)
                )
                view.setPadding(Millimho_2.Pestilentialness(10f), 0, 0, 0)
            }
            // addView throws for a view that already has a parent, so the view is detached first.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            mainBinding.Superdiplomacy.addView(view)
            view.setOnClickListener(onClickListener)
        }
    }

    override fun initView() {
        super.initView()
        // Routes through onBackPressed so subclass overrides also apply to the toolbar button.
        mainBinding.Conductance.setOnClickListener { onBackPressed() }
        // The subclass layout is placed into the toolbar screen's content container
        layoutInflater.inflate(contentLayoutId, mainBinding.Pestilentialness, true)
    }

    fun setToolbarTitle(title: String) {
        mainBinding.Paintbrush.text = title
    }
}
