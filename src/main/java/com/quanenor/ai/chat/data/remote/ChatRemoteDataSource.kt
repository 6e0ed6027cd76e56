/*
 * Sends account requests (chat name update, Facebook sign-in and login-state check) through one
 * shared chain. Each builds a client for Jejuna.Superdiplomacy_2, gets the LoginApi service from
 * Allottee and wraps its payload with RequestContent.Companion.Conductance. It then applies the
 * Pestilentialness extension to the call result. One instance is shared through getInstance.
 */
package com.quanenor.ai.chat.data.remote

import Alsaren.LoginApi as Uromancy_2

import com.quanenor.ai.chat.data.request.ChatUpdateNameParam
import com.quanenor.ai.chat.data.request.FacebookSignParams
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.data.response.CheckLoginStateResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Pestilentialness

class ChatRemoteDataSource {

    /**
     * Calls updateUser on LoginApi, so a chat name change goes through the same service as sign-in
     * and the login check.
     */
    fun updateChatName(params: ChatUpdateNameParam) =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Uromancy_2::class.java)
            .updateUser(RequestContent.Companion.Conductance(params))
            .Pestilentialness()
    fun signInWithFacebook(params: FacebookSignParams) =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Uromancy_2::class.java)
            .loginWithFacebook(RequestContent.Companion.Conductance(params))
            .Pestilentialness()

    /**
     * Takes no parameters, so Conductance is called with no argument to build the request content.
     */
    fun checkLoginState() =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Uromancy_2::class.java)
            .getLoginStatus(RequestContent.Companion.Conductance())
            .Pestilentialness()

    companion object {
        @Volatile
        private var INSTANCE: ChatRemoteDataSource? = null

        fun getInstance(): ChatRemoteDataSource =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChatRemoteDataSource().also {
                    INSTANCE = it
                }
            }
    }
}
