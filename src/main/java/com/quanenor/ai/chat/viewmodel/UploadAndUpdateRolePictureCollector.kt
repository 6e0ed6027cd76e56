/*
 * Handles a successful role-picture upload: prepends the url to the role's avatars, stores the
 * role, preloads the image, waits, then reports success on the main dispatcher.
 */
package com.quanenor.ai.chat.viewmodel

import com.bumptech.glide.Glide
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.data.response.RoleItem
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class UploadAndUpdateRolePictureCollector<T>(
    private val roleItem: RoleItem,
    private val url: String,
    private val viewModel: AddCustomRoleViewModel
) : FlowCollector<AddCustomRoleResponse> {
    /**
     * The response value is not read; only the captured role and url are used.
     */
    override suspend fun emit(value: AddCustomRoleResponse) {
        // Newest first: [a, b] becomes [url, a, b], with no duplicate check.
        roleItem.roleAvatars = listOf(url) + roleItem.roleAvatars
        UserRoleListManager.updateRoleItem(roleItem)
        Glide.with(BaseApplication.appContext)
            .load(url)
            .preload()
        delay(3000)
        withContext(Dispatchers.Main) {
            viewModel.uploadAndUpdateRolePictureSuccess(url)
        }
    }
}
