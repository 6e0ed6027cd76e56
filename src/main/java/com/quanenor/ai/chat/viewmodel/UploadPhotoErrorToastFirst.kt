package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication

class UploadPhotoErrorToastFirst {
    /**
     * Shows the photo upload error text in the warning style.
     */
    suspend operator fun invoke() {
        val errorMsg = BaseApplication.appContext.getString(R.string.photo_upload_error_toast)
        ToastHelper.show(
            errorMsg,
            isSuccess = false
        )
    }
}
