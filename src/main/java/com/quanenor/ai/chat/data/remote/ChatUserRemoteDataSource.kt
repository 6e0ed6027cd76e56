/*
 * Sends user profile updates through the ChatRoleApi service. Both methods call the same
 * updateUser endpoint and differ only in the parameter type wrapped into the request content. A
 * single lazily created instance is shared.
 */
package com.quanenor.ai.chat.data.remote

import com.quanenor.ai.chat.data.request.ChatUserUpdateParams
import com.quanenor.ai.chat.data.request.UpdateShowGenderParam
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Pestilentialness

class ChatUserRemoteDataSource {


    fun updateShowGender(params: UpdateShowGenderParam) =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Alsaren.ChatRoleApi::class.java)
            .updateUser(RequestContent.Companion.Conductance(params))
            .Pestilentialness()

    fun updateUser(params: ChatUserUpdateParams) =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Alsaren.ChatRoleApi::class.java)
            .updateUser(RequestContent.Companion.Conductance(params))
            .Pestilentialness()

    companion object {
        @Volatile
        private var INSTANCE: ChatUserRemoteDataSource? = null

        // The second null check inside synchronized stops two threads that both saw null from
        // creating separate instances, and @Volatile makes the assigned instance visible to other
        // threads.
        fun getInstance(): ChatUserRemoteDataSource =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChatUserRemoteDataSource().also {
                    INSTANCE = it
                }
            }
    }
}
