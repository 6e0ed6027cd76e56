/*
 * Finishes saving a newly created custom role. The returned role is added to UserRoleListManager
 * as a custom role and as a chat user, a success toast is shown, and (true, role) is emitted on
 * roleItemResult.
 */
package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication

class SaveCustomRoleSuccess(
    private val resp: AddCustomRoleResponse,
    private val model: AddCustomRoleViewModel
) {
    /**
     * SaveRoleCollector calls this on Dispatchers.Main, only after it has cleared the temporary
     * custom role prefs.
     */
    suspend operator fun invoke() {
        val dataManager = UserRoleListManager
        dataManager.addCustomRole(resp.role)
        dataManager.ensureChatUser(resp.role)
        val successMsg = BaseApplication.appContext.getString(R.string.success)
        ToastHelper.show(successMsg)
        // roleItemResult gets this pair only after both manager calls have returned.
        model.roleItemResult.emit(Pair(true, resp.role))
    }
}
