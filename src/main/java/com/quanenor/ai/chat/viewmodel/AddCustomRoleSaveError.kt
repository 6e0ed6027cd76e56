package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.util.ErrorUtil

suspend fun AddCustomRoleViewModel.reportSaveError(error: Throwable) {
    ErrorUtil.handle(error, false)
    // Failure is reported as false paired with null.
    saveResultFlow.emit(false to null)
}
