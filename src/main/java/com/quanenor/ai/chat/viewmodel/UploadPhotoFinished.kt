package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.ErrorToast

internal fun uploadPhotoFinished() {
    // No throwable is passed here; the photo-upload message is shown.
    ErrorToast.showError(null, true)
}
