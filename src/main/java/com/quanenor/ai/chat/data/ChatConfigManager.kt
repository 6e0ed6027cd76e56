package com.quanenor.ai.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.SuggestMessageParams
import com.quanenor.ai.chat.data.response.SuggestMessage
import com.quanenor.ai.chat.data.response.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The suggested messages of each role (GET /api/v1/chat/user/message/recommend): the chat screens
 * show them as chips ("one": replies to tap, "two": topics). The server answers a map of groups;
 * their lists are joined into one SuggestMessage per role, kept for as long as the app runs.
 */
object ChatConfigManager {

    private val suggestions = HashMap<String, MutableLiveData<SuggestMessage>>()

    /** The role's suggestions; empty until [loadSuggest] has an answer. */
    fun suggest(roleId: String): LiveData<SuggestMessage> = liveData(roleId)

    private fun liveData(roleId: String) = synchronized(suggestions) {
        suggestions.getOrPut(roleId) { MutableLiveData() }
    }

    /** Asks the server for the role's suggestions; a failed request leaves the earlier ones. */
    fun loadSuggest(roleId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            ChatRepository.getInstance().suggestMessage(SuggestMessageParams(roleId))
                .catch { }
                .collect { response ->
                    val merged = SuggestMessage()
                    response.messages.values.forEach { merged.copy(it) }
                    liveData(roleId).postValue(merged)
                }
        }
    }
}
