/*
 * Forces the bottom fading edge strength to zero and keeps the default for the top, so when fading
 * edges are enabled only the top edge fades.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }
}
