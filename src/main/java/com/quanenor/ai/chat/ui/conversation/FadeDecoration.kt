package com.quanenor.ai.chat.ui.conversation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Xfermode
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Fades out the top edge of a chat list: the rows are drawn into a layer, and the gradient
 * [shader] (transparent to opaque over the top tenth of [height]) is drawn over them with the
 * DST_IN [xfermode], so rows scrolling under the top edge fade away. [scrolledY] receives how far
 * the list is scrolled; at the very top nothing is hidden.
 */
class FadeDecoration(
    private val paint: Paint,
    private val xfermode: Xfermode,
    private val shader: Shader,
    private val height: Int,
    private val scrolledY: Ref.IntRef,
) : RecyclerView.ItemDecoration() {

    private var layer = -1

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        scrolledY.element = parent.computeVerticalScrollOffset()
        layer = if (scrolledY.element > 0) {
            c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), null)
        } else {
            -1
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (layer < 0) return
        paint.xfermode = xfermode
        paint.shader = shader
        c.drawRect(0f, 0f, parent.width.toFloat(), height * 0.1f, paint)
        c.restoreToCount(layer)
        layer = -1
    }
}
