package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.Paintbrush

/**
 * Failure is signalled as false paired with an empty url, with no toast.
 */
internal suspend fun AddCustomRoleViewModel.uploadAndUpdateRolePictureFailure(throwable: Throwable) {
    Paintbrush.Conductance(t = throwable, showToast = false)
    _uploadRoleAvatar.emit(false to "")
}
