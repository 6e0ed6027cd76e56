package com.quanenor.ai.chat.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Even gaps around the background tiles of the role sheet's background page. */
class RoleChatBgDecoration : RecyclerView.ItemDecoration() {
    private val space = SizeUtils.dp2px(5f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
