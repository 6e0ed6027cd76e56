/*
 * Passes role-list requests straight to a Conductance_2 source and returns its Flow as is;
 * getInstance lazily builds one shared instance.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.ChatRoleRemoteDataSource as Conductance_2
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import kotlinx.coroutines.flow.Flow

/**
 * 角色资源仓库
 * 负责角色列表获取
 */
class RoleRepository(
    private val remoteDataSource: Conductance_2
) {
    
    /**
     * 获取角色列表
     *
     * @return ChatRoleResponse
     */
    fun getRoles(): Flow<ChatRoleResponse> {
        return remoteDataSource.fetchChatRoles()
    }

    companion object {
        @Volatile
        private var instance: RoleRepository? = null

        /**
         * 获取 RoleRepository 单例实例
         *
         * @return RoleRepository 实例
         */
        fun getInstance(
            remoteDataSource: Conductance_2 = Conductance_2.getInstance()
        ): RoleRepository {
            // Checked before and after taking the lock so only one instance is ever created; a
            // remoteDataSource passed after that has no effect.
            return instance ?: synchronized(this) {
                instance ?: RoleRepository(remoteDataSource).also {
                    instance = it
                }
            }
        }
    }
}
