package com.quanenor.ai.chat.ui.main.fragment

import com.quanenor.ai.chat.ui.adapter.ChatUserListAdapter

/**
 * 核心功能实现：简单的工厂，创建列表适配器
 * 
 * 解释：
 * chatUserAdapter 惰性初始化时执行 ChatUserAdapterProvider()
 * 创建 ChatUserListAdapter - 列表适配器
 */
internal object ChatUserAdapterProvider : () -> ChatUserListAdapter {
    /**
     * Each call builds a new adapter. Nothing is cached here.
     */
    override fun invoke(): ChatUserListAdapter {
        return ChatUserListAdapter()
    }
}
