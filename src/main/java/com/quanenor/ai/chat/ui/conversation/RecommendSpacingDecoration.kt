package com.quanenor.ai.chat.ui.conversation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** The gap between the suggestion chips of a chat (a horizontal row). */
class RecommendSpacingDecoration : RecyclerView.ItemDecoration() {
    private val space = SizeUtils.dp2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.set(if (first) space else space / 2, 0, space / 2, 0)
    }
}
