/*
 * Handles each successful save response from the custom-role screen. If the view model's roleId is
 * set and UserRoleListManager finds that role, the stored role is edited in place and passed to
 * updateRoleItem. Otherwise the response role is treated as a new role. In both cases the response
 * role is marked as custom, and a success step then runs on Dispatchers.Main.
 */
package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SaveRoleCollector(
    private val model: AddCustomRoleViewModel,
    private val params: AddCustomRoleParams
) : FlowCollector<AddCustomRoleResponse> {
    override suspend fun emit(response: AddCustomRoleResponse) {
        // An existing role id means the role is being edited rather than created
        val existRole = if (model.roleId.isNotEmpty()) {
            UserRoleListManager.findCustomRoleById(model.roleId)
        } else null

        // A non-empty roleId that matches no stored role also falls through to the create branch.
        if (existRole != null) {
            // Fields are copied onto the stored object, and that same object is then passed to
            // updateRoleItem.
            existRole.apply {
                isCustomRole = true
                roleName = response.role.roleName
                gender = response.role.gender
                roleSystem = response.role.roleSystem
                // The prologue text comes from the request params, not from the response.
                prologue.text = params.prologue
                roleIcon = response.role.roleIcon
                // A fresh list is used, so the stored role does not share the response's avatar
                // list.
                roleAvatars = ArrayList<String>().apply {
                    addAll(response.role.roleAvatars)
                }
            }
            response.role.apply {
                isCustomRole = true
                prologue.text = params.prologue
            }
            // Only response.role, which SaveRoleShowSuccess emits, gets these emptied lists; the
            // stored existRole keeps its own.
            response.role.vipRoleAvatars = ArrayList()
            response.role.roleAnimations = ArrayList()
            response.role.vipRoleAnimations = ArrayList()

            UserRoleListManager.updateRoleItem(existRole)
            withContext(Dispatchers.Main) {
                SaveRoleShowSuccess(model, response).invoke()
            }
        } else {
            response.role.apply {
                isCustomRole = true
                prologue.text = params.prologue
            }
            response.role.vipRoleAvatars = ArrayList()
            response.role.roleAnimations = ArrayList()
            response.role.vipRoleAnimations = ArrayList()
            
            Telmetia.ChatPrefs.clearCustomRoleTemp()
            withContext(Dispatchers.Main) {
                SaveCustomRoleSuccess(response, model).invoke()
            }
        }
    }
}
