/*
 * Finishes editing an existing custom role: shows the success toast and emits (true, role) on
 * roleItemResult. It does not call UserRoleListManager, because SaveRoleCollector has already
 * called updateRoleItem.
 */
package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication

class SaveRoleShowSuccess(
    private val model: AddCustomRoleViewModel,
    private val resp: AddCustomRoleResponse
) {
    suspend operator fun invoke() {
        val successMsg = BaseApplication.appContext.getString(R.string.success)
        ToastHelper.show(successMsg)
        model.roleItemResult.emit(Pair(true, resp.role))
    }
}
