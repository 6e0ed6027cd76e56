/*
 * Text view that sets its typeface in the constructor from a font asset loaded through FontCache,
 * so every instance and subclass renders with it.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quanenor.ai.chat.util.FontCache

open class LilitaOneTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    init {
        typeface = FontCache.getTypeface(context.assets, "font/lilitaone.ttf")
    }
}
