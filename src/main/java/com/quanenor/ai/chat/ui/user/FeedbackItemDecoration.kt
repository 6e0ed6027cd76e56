package com.quanenor.ai.chat.ui.user

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Spaces the feedback chat's messages apart: a gap above every message but the first. */
class FeedbackItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = SizeUtils.dp2px(16f)
        }
    }
}
