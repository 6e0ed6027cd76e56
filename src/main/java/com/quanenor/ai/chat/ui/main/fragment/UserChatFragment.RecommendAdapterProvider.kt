/*
 * Serves as a no-argument factory function, and each call builds a new adapter rather than
 * returning a shared one.
 */
package com.quanenor.ai.chat.ui.main.fragment

import com.quanenor.ai.chat.ui.adapter.RecommendUserListAdapter

/**
 * 核心功能实现：简单的工厂，创建推荐列表适配器
 * 
 * 解释：
 * 功能类似 ChatUserAdapterProvider，创建 RecommendUserListAdapter
 */
internal object RecommendAdapterProvider : () -> RecommendUserListAdapter {
    override fun invoke(): RecommendUserListAdapter {
        return RecommendUserListAdapter()
    }
}
