/*
 * Forwards gender-display and profile updates to a Paintbrush_2 source, returning its Flow<Any>
 * results unchanged, so callers must interpret each emission themselves; getInstance lazily builds
 * one shared instance.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.ChatUserRemoteDataSource as Paintbrush_2
import com.quanenor.ai.chat.data.request.ChatUserUpdateParams
import com.quanenor.ai.chat.data.request.UpdateShowGenderParam
import kotlinx.coroutines.flow.Flow

/**
 * 用户资源仓库
 * 负责用户信息更新
 */
class UserRepository(
    private val remoteDataSource: Paintbrush_2
) {
    
    /**
     * 更新用户性别显示设置
     *
     * @param params 性别显示设置参数
     * @return 更新结果
     */
    fun updateShowGender(params: UpdateShowGenderParam): Flow<Any> {
        return remoteDataSource.updateShowGender(params)
    }

    /**
     * 更新用户信息
     *
     * @param params 用户更新参数
     * @return 更新结果
     */
    fun updateUser(params: ChatUserUpdateParams): Flow<Any> {
        return remoteDataSource.updateUser(params)
    }

    companion object {
        @Volatile
        private var instance: UserRepository? = null

        /**
         * 获取 UserRepository 单例实例
         *
         * @return UserRepository 实例
         */
        fun getInstance(
            remoteDataSource: Paintbrush_2 = Paintbrush_2.getInstance()
        ): UserRepository {
            // Double-checked locking on the companion object: the volatile field lets later calls
            // skip synchronized, and the inner check stops a race from creating a second instance.
            // The default Paintbrush_2.getInstance() argument is still evaluated on every call,
            // even when its result goes unused.
            return instance ?: synchronized(this) {
                instance ?: UserRepository(remoteDataSource).also {
                    instance = it
                }
            }
        }
    }
}
