package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.ErrorToast

internal fun uploadAvatarFailure(throwable: Throwable) {
    // Unlike the role-picture failure path, this one shows the photo-upload message.
    ErrorToast.showError(throwable, true)
}
