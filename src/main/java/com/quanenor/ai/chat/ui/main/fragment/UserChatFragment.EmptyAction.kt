package com.quanenor.ai.chat.ui.main.fragment

/**
 * 核心功能实现：空回调，无参数，无返回值，啥也不干
 * 
 * 解释：
 * 有些地方需要传一个回调，但不想真正做事，就传 EmptyAction
 */
internal object EmptyAction : () -> Unit {
    /**
     * A single shared no-op for places where a callback is required.
     */
    override fun invoke() {
        // 什么都不做
    }
}
