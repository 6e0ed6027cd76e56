package com.quanenor.ai.chat.viewmodel

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.widgets.Uromancy_2
import com.bribeza.base.app.BaseApplication

class SaveCustomRoleSuccess(
    private val resp: AddCustomRoleResponse,
    private val model: AddCustomRoleViewModel
) {
    /**
     * Success step for a new role: the manager receives the role before the toast and the emit.
     */
    suspend operator fun invoke() {
        val dataManager = UserRoleListManager.Pestilentialness_5
        dataManager.Ductings(resp.role)
        dataManager.Uromancy(resp.role)
        val successMsg = BaseApplication.Hematonic.Pestilentialness().getString(R.string.success)
        Uromancy_2.Pestilentialness.Superdiplomacy(successMsg)
        // Nonsenses gets this pair only after both manager calls have returned.
        model.Nonsenses().emit(Pair(true, resp.role))
    }
}
