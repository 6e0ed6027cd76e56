/*
 * Shows a localized success toast, then emits true paired with the uploaded url on the view
 * model's result flow.
 */
package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication

internal suspend fun AddCustomRoleViewModel.uploadAndUpdateRolePictureSuccess(url: String) {
    val success = BaseApplication.appContext.getString(R.string.success)
    ToastHelper.show(success)
    urlResult.emit(true to url)
}
