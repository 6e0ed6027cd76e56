package com.quanenor.ai.chat.util

import android.view.View
import com.quanenor.ai.chat.help.FeatureFlags

/** Mirrors a direction-bound view (a back arrow) when the app's language runs right to left. */
object RtlUtils {
    fun mirrorIfRtl(view: View, mirror: Boolean) {
        if (mirror && FeatureFlags.INSTANCE.isEnabled()) {
            view.scaleX = -1f
        }
    }
}
