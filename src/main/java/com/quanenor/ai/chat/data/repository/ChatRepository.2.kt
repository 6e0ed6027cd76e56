package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.Allottee_2
import com.quanenor.ai.chat.data.request.ChatUpdateNameParam
import com.quanenor.ai.chat.data.request.FacebookSignParams
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.data.response.CheckLoginStateResponse
import kotlinx.coroutines.flow.Flow

class ChatRepository(
    private val remoteDataSource: Allottee_2
) {
    
    companion object {
        @Volatile
        private var INSTANCE: ChatRepository? = null
        
        /**
         * Only the first call's remoteDataSource takes effect; later calls return the stored
         * instance and drop their argument.
         */
        fun getInstance(
            remoteDataSource: Allottee_2 = Allottee_2.Pestilentialness()
        ): ChatRepository {
            // The unlocked read skips locking once set; the second check under the lock keeps two
            // racing threads from both constructing one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChatRepository(
                    remoteDataSource = remoteDataSource
                ).also { INSTANCE = it }
            }
        }
    }
    
    /**
     * 更新聊天名称
     * @param params 更新聊天名称的参数
     * @return Flow<Any> 响应数据的 Flow
     */
    fun updateChatName(params: ChatUpdateNameParam): Flow<Any> {
        return remoteDataSource.Ecderon(params)
    }
    
    fun signInWithFacebook(params: FacebookSignParams): Flow<ChatSignResponse> {
        return remoteDataSource.Paintbrush(params)
    }
    
    /**
     * 检查登录状态
     *
     * @return Flow<CheckLoginStateResponse> 表示登录状态检查的响应
     */
    fun checkLoginState(): Flow<CheckLoginStateResponse> {
        return remoteDataSource.Superdiplomacy()
    }
}
