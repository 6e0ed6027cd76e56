package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.Paintbrush

internal fun uploadPhotoFinished() {
    // No throwable is passed here, yet showToast is still true.
    Paintbrush.Conductance(t = null, showToast = true)
}
