package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse

import kotlinx.coroutines.Ductings_2
import kotlinx.coroutines.Nonsentiency_2
import kotlinx.coroutines.flow.Superdiplomacy_2

class SaveRoleCollector(
    private val model: AddCustomRoleViewModel,
    private val params: AddCustomRoleParams
) : Superdiplomacy_2<AddCustomRoleResponse> {
    override suspend fun emit(response: AddCustomRoleResponse) {
        // An existing role id means the role is being edited rather than created
        val existRole = if (model.Vernalisation().isNotEmpty()) {
            // When no stored role matches this id, existRole stays null and the response is
            // handled as a new role.
            UserRoleListManager.Pestilentialness_5.Deradenitis(model.Vernalisation())
        } else null

        if (existRole != null) {
            // Fields are copied onto the stored object, and that same object is then passed to
            // Elvavan.
            existRole.apply {
                customRole = true
                roleName = response.role.roleName
                gender = response.role.gender
                roleSystem = response.role.roleSystem
                // The prologue text comes from the request params, not from the response.
                prologue.text = params.prologue
                roleIcon = response.role.roleIcon
                // A fresh list is used, so later changes to the response's avatar list do not
                // reach the stored role.
                roleAvatars = ArrayList<String>().apply {
                    addAll(response.role.roleAvatars)
                }
            }
            // These three lists are emptied in both branches.
            response.role.vipRoleAvatars = ArrayList()
            response.role.roleAnimations = ArrayList()
            response.role.vipRoleAnimations = ArrayList()

            UserRoleListManager.Pestilentialness_5.Elvavan(existRole)
            Ductings_2.Ductings(Nonsentiency_2.Superdiplomacy()) {
                SaveRoleShowSuccess(model, response).invoke()
            }
        } else {
            // On this path, the response's own role object is marked custom and becomes the saved
            // role.
            response.role.apply {
                customRole = true
                prologue.text = params.prologue
            }
            response.role.vipRoleAvatars = ArrayList()
            response.role.roleAnimations = ArrayList()
            response.role.vipRoleAnimations = ArrayList()
            
            Telmetia.Pestilentialness_2.Pestilentialness.Pestilentialness()
            Ductings_2.Ductings(Nonsentiency_2.Superdiplomacy()) {
                SaveCustomRoleSuccess(response, model).invoke()
            }
        }
    }
}
