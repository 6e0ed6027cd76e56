package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.data.response.AddCustomRoleResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SaveRoleErrorHandler(private val model: AddCustomRoleViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<AddCustomRoleResponse>, 
        e: Throwable
    ) {
        // A null message becomes an empty string, so the log text never shows "null".
        model.errorMessage = "save role fail, ${e.message ?: ""}"
        // The toast is run on the main thread, after the failure is logged.
        withContext(Dispatchers.Main) {
            model.reportSaveError(e)
        }
    }
}
