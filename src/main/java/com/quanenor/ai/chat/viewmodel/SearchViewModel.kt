/*
 * Runs a hot chat role search for the last stored keyword and sends each result, or null on
 * failure, to collectors of a shared flow.
 */
package com.quanenor.ai.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private var keyword = ""

    /**
     * Set true by updateKeyword; this class never clears it.
     */
    var pending = false

    /**
     * With no replay, results emitted while nothing collects are dropped.
     */
    val results = MutableSharedFlow<ChatRoleResponse?>()

    fun updateKeyword(keyword: String) {
        this.keyword = keyword
        pending = true
    }

    fun search() {
        viewModelScope.launch {
            // The keyword is read when the coroutine starts, so a later updateKeyword does not
            // change a search already running.
            ChatRepository.getInstance().hotChatRoles(ChatRoleHotParams(keyword = keyword))
                .catch {
                    // A failed search is reported as a null result
                    results.emit(null)
                }.collect {
                    results.emit(it)
                }
        }
    }
}
