/*
 * Toasts the save error, then emits false with a null role on roleItemResult.
 */
package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.ErrorToast

suspend fun AddCustomRoleViewModel.reportSaveError(error: Throwable) {
    ErrorToast.showError(error, false)
    roleItemResult.emit(false to null)
}
