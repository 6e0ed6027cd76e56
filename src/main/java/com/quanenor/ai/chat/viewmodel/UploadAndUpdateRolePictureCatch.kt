/*
 * Routes an error from the role-picture upload flow to the view model's failure handler on the
 * main dispatcher.
 */
package com.quanenor.ai.chat.viewmodel

import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun AddCustomRoleViewModel.uploadAndUpdateRolePictureCatch(
    collector: FlowCollector<in AddCustomRoleResponse>,
    e: Throwable
) {
    withContext(Dispatchers.Main) {
        uploadAndUpdateRolePictureFailure(e)
    }
}
