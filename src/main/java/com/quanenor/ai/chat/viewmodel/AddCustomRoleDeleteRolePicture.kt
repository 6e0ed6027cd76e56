/*
 * Deletes one avatar from a custom role by resending the role's fields, minus that URL, through
 * the repository's add-custom-role flow. It then reports the outcome on urlStatus: true with the
 * URL once local state is updated, or false with an empty string once the error is handled.
 */
package com.quanenor.ai.chat.viewmodel

import com.bumptech.glide.Glide
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.util.ErrorUtil
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

suspend fun AddCustomRoleViewModel.deleteRolePicture(customRole: RoleItem, url: String) {
    val params = AddCustomRoleParams()
    params.roleId = customRole.roleId
    params.roleName = customRole.roleName
    params.gender = customRole.gender.toString()
    params.roleSystem = customRole.roleSystem
    params.prologue = customRole.prologue.text
    params.roleIcon = customRole.roleIcon
    // Every entry equal to url is filtered out before sending.
    params.roleAvatars.addAll(customRole.roleAvatars.filter { it != url })
    ChatRepository.getInstance().addCustomRole(params).catch {
        withContext(Dispatchers.Main){
            ErrorUtil.handle(it, false)
            urlStatus.emit(false to "")
        }
    }.collect {
        // runCatching lets a failed local removal still fall through to the list update and the
        // success emission.
        runCatching {
            customRole.roleAvatars.remove(url)
        }
        UserRoleListManager.removeRole(customRole)
        Glide.with(BaseApplication.appContext).load(url).preload()
        withContext(Dispatchers.Main){
            ToastHelper.show(BaseApplication.appContext.getString(R.string.success))
            urlStatus.emit(true to url)
        }
    }
}
