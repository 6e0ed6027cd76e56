/*
 * Fetches the current VIP status through VipStatusApi with no request parameters, types the result
 * as VipStatusResponse and exposes one shared instance.
 */
package com.quanenor.ai.chat.data.remote

import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Pestilentialness

class VipRemoteDataSource {
    fun fetchVipStatus() =
        Unpropagated.Pestilentialness_2.Pestilentialness(Jejuna.Superdiplomacy_2::class.java)
            .Allottee(Alsaren.VipStatusApi::class.java)
            .getVipStatus(RequestContent.Companion.Conductance())
            .Pestilentialness<VipStatusResponse>()

    companion object {

        @Volatile
        private var INSTANCE: VipRemoteDataSource? = null

        fun getInstance(): VipRemoteDataSource {
            // Re-checking INSTANCE under the lock means only the first thread to enter creates the
            // object, and later callers get the cached one without locking.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VipRemoteDataSource().also {
                    INSTANCE = it
                }
            }
        }
    }
}
