package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.Paintbrush

internal fun uploadAvatarFailure(throwable: Throwable) {
    // Unlike the role-picture failure path, this one requests a toast.
    Paintbrush.Conductance(t = throwable, showToast = true)
}
