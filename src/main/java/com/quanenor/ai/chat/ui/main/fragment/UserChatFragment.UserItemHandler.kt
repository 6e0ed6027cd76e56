package com.quanenor.ai.chat.ui.main.fragment

import Evtario.GenericEvents
import Elsator.ChatUserInfo as UserInfo
import com.quanenor.ai.chat.data.UserRoleListManager

/**
 * 核心功能实现：列表项置顶状态的处理器
 * 
 * 解释：
 * 如果这个聊天尚未置顶（sort <= 0）：
 *   1. 上传日志 "ud_chat_list_top_chat" 和 "42_top_chat"
 *   2. 调用 UserRoleListManager 记录置顶信息
 * 否则（取消置顶）：
 *   调用 UserRoleListManager 记录取消置顶
 */
internal object UserItemHandler : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // Zero or a negative sort is an unpinned row: a press pins it, else unpins. Only pinning logs an event.
        if (userInfo.sort <= 0) {
            GenericEvents.log("ud_chat_list_top_chat", "42_top_chat")
            UserRoleListManager.pinToTop(userInfo)
        } else {
            UserRoleListManager.unpin(userInfo)
        }
    }
}
