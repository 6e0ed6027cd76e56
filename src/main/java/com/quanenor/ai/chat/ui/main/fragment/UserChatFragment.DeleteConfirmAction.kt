/*
 * Binds a fragment and one user into a no-argument callback, so the deletion can be handed over
 * and run later.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Elsator.ChatUserInfo as UserInfo

/**
 * 核心功能实现：当用户确认删除时执行的操作
 * 
 * 解释：
 * 确认后调用 fragment.deleteUser(userInfo) 删除该用户
 */
internal class DeleteConfirmAction(
    private val fragment: UserChatFragment,
    private val userInfo: UserInfo
) : () -> Unit {
    override fun invoke() {
        fragment.deleteUser(userInfo)
    }
}
