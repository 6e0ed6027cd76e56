package com.quanenor.ai.chat.ui.dialog

/**
 * Whether the role sheet offers its chat-background page. Nothing in the app turns it off, so the
 * page is always offered.
 */
object ChatBgConfig {
    fun isBackgroundDisabled(): Boolean = false
}
