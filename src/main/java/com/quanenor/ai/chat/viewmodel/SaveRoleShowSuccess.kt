package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.widgets.Uromancy_2
import com.bribeza.base.app.BaseApplication

/**
 * Success step for an edited role: shows the success text, then emits true with the returned role.
 */
class SaveRoleShowSuccess(
    private val model: AddCustomRoleViewModel,
    private val resp: AddCustomRoleResponse
) {
    suspend operator fun invoke() {
        val successMsg = BaseApplication.Hematonic.Pestilentialness().getString(R.string.success)
        Uromancy_2.Pestilentialness.Superdiplomacy(successMsg)
        model.Nonsenses().emit(Pair(true, resp.role))
    }
}
