/*
 * Fetches hot role lists per tag and sends role actions through the repository, reporting each
 * outcome to collectors through shared flows. Each tag gets its own lazily created Boolean flow
 * that signals whether a fetch succeeded, and fetched lists are stored before the success signal.
 * All role actions report through one flow carrying the role id, success and action.
 */
package com.quanenor.ai.chat.viewmodel

import Elsator.RoleActionVo as RoleActionResult
import Telmetia.ChatPrefs as RoleListStore
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatRoleActionParams
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 首页ViewModel
 */
class HomeViewModel : ViewModel() {

    private val flowsByTag = ArrayMap<String, MutableSharedFlow<Boolean>>()
    private val roleActions = MutableSharedFlow<RoleActionResult>()

    fun flowForTag(tag: String): MutableSharedFlow<Boolean> {
        // Repeated calls with one tag return the same flow. With no replay, emissions made while
        // nothing collects are dropped.
        return flowsByTag.getOrPut("tag_$tag") { MutableSharedFlow() }
    }

    fun roleActionFlow(): MutableSharedFlow<RoleActionResult> {
        return roleActions
    }

    fun requestHotRoleList(id: String, isRefresh: Boolean) {
        val f = flowForTag(id)
        viewModelScope.launch(Dispatchers.IO) {
            ChatRepository.getInstance().hotChatRoles(ChatRoleHotParams(id, WhisperAiApplication.sessionFlag)).catch {
                // A failed fetch emits false rather than throwing.
                f.emit(false)
            }.collect {
                // The list is stored before true is emitted, so collectors can read it on that
                // signal.
                RoleListStore.setRoleListByTag(id, it)
                f.emit(true)
            }
        }
    }

    fun postRoleLike(roleId: String, action: Int) {
        viewModelScope.launch {
            ChatRepository.getInstance().chatRoleAction(ChatRoleActionParams(roleId, action.toString())).catch {
                roleActionFlow().emit(RoleActionResult(roleId, false, action))
            }.collect {
                // An action of 1 or 2 marks the role liked, and any other value clears it. Nothing
                // changes if no role has this id.
                com.quanenor.ai.chat.data.UserRoleListManager.findRoleById(roleId)?.isLiked = action == 1 || action == 2
                roleActionFlow().emit(RoleActionResult(roleId, true, action))
            }
        }
    }

}
