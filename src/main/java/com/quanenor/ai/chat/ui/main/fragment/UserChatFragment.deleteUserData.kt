/*
 * Removes a role's avatar files from disk, then its repository record, then its entry in the chat
 * list manager, and finally shows a success toast, in that order. A null roleInfo or avatar list
 * skips only the file step.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Elsator.ChatUserInfo as UserInfo
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.widgets.ToastHelper
import java.io.File

/**
 * 核心功能实现：真正执行删除，包括角色删除需要清理的数据
 * 
 * 解释：
 * 如果角色有头像文件，逐个删除这些文件
 * 删除数据库中的用户数据 - ChatRepository.removeUser()
 * 显示本地化的删除成功提示
 */
internal suspend fun UserChatFragment.deleteUserData(userInfo: UserInfo) {
    // 删除角色头像文件
    userInfo.roleInfo?.roleAvatars?.forEach { avatar ->
        val file = File(avatar)
        // Paths with no file on disk are skipped without error.
        if (file.exists()) {
            file.delete()
        }
    }
    // 从数据库中删除用户
    val repository = ChatRepository.getInstance()
    repository.deleteRole(userInfo.roleId)
    // 删除记录
    UserRoleListManager.removeChatUser(userInfo.roleId)
    // Fragment.getString needs the fragment still attached to a context when this runs.
    ToastHelper.show(getString(R.string.delete_success))
}
