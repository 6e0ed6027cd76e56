package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.ErrorToast

/**
 * Failure is signalled as false paired with an empty url, after the error toast.
 */
internal suspend fun AddCustomRoleViewModel.uploadAndUpdateRolePictureFailure(throwable: Throwable) {
    ErrorToast.showError(throwable, false)
    urlResult.emit(false to "")
}
