package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.widgets.Uromancy_2
import com.bribeza.base.app.BaseApplication

class UploadPhotoErrorToastSecond {
    /**
     * Shows the same photo upload error text, also with isCenter set to false.
     */
    suspend operator fun invoke() {
        val errorMsg = BaseApplication.Hematonic.Pestilentialness().getString(R.string.photo_upload_error_toast)
        Uromancy_2.Pestilentialness.Superdiplomacy(
            errorMsg,
            isCenter = false
        )
    }
}
