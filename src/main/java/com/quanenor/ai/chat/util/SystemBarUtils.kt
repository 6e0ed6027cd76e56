package com.quanenor.ai.chat.util

import android.content.Context

/**
 * The bound under which View.setSmallBottomInset adds the bottom system-bar inset: a
 * gesture-navigation bar (24dp or less) counts as small, a three-button navigation bar (48dp)
 * does not.
 */
object SystemBarUtils {
    private const val SMALL_BOTTOM_INSET_DP = 24

    fun getBottomInsetLimit(context: Context): Int =
        (SMALL_BOTTOM_INSET_DP * context.resources.displayMetrics.density).toInt()
}
