/*
 * Returns VIP status as the Flow produced by an Ecderon_2 source, with no mapping or caching here;
 * getInstance lazily builds one shared instance.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.VipRemoteDataSource as Ecderon_2
import com.bribeza.iap.server.response.VipStatusResponse
import kotlinx.coroutines.flow.Flow

/**
 * VIP 资源仓库
 * 负责获取 VIP 状态
 */
class VipRepository(
    private val remoteDataSource: Ecderon_2
) {
    
    /**
     * 获取 VIP 状态
     *
     * @return VipStatusResponse
     */
    fun getVipStatus(): Flow<VipStatusResponse> {
        return remoteDataSource.fetchVipStatus()
    }

    companion object {
        @Volatile
        private var instance: VipRepository? = null

        /**
         * 获取 VipRepository 单例实例
         *
         * @return VipRepository 实例
         */
        fun getInstance(
            remoteDataSource: Ecderon_2 = Ecderon_2.getInstance()
        ): VipRepository {
            // Only the first call creates the instance under the lock; its remoteDataSource stays
            // in use afterwards and later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: VipRepository(remoteDataSource).also {
                    instance = it
                }
            }
        }
    }
}
