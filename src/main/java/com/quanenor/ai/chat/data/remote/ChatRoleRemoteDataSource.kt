/*
 * Fetches the chat role list with no request parameters, using the ChatRoleListApi service, and
 * types the result explicitly as ChatRoleResponse.
 */
package com.quanenor.ai.chat.data.remote

import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Pestilentialness

class ChatRoleRemoteDataSource {

    fun fetchChatRoles() =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Alsaren.ChatRoleListApi::class.java)
            .getRoleList(RequestContent.Companion.Conductance())
            .Pestilentialness<ChatRoleResponse>()

    companion object {
        @Volatile
        private var INSTANCE: ChatRoleRemoteDataSource? = null

        // One instance is created lazily on the first call and reused after that.
        fun getInstance(): ChatRoleRemoteDataSource =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChatRoleRemoteDataSource().also {
                    INSTANCE = it
                }
            }
    }
}
