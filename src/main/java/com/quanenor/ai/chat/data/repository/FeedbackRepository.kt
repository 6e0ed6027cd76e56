/*
 * Forwards feedback operations (upload-link requests, unread status, list queries and new
 * submissions) to one Superdiplomacy_2 source and returns its Flows unchanged, with no mapping,
 * caching or error handling, so callers collect them and deal with failures. A shared instance
 * comes from getInstance, which builds it lazily under a lock.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.FeedbackApi as Superdiplomacy_2
import com.quanenor.ai.chat.data.request.AddFeedbackParams
import com.quanenor.ai.chat.data.request.FeedbackListParams
import com.quanenor.ai.chat.data.request.FeedbackStatusParams
import com.quanenor.ai.chat.data.request.ObtainUrlParams
import com.quanenor.ai.chat.data.response.FeedbackListResponse
import com.quanenor.ai.chat.data.response.FeedbackUnreadResponse
import com.quanenor.ai.chat.data.response.UploadUrlResponse
import kotlinx.coroutines.flow.Flow

/**
 * 反馈仓库
 */
class FeedbackRepository(
    private val remoteDataSource: Superdiplomacy_2
) {
    
    companion object {
        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees a fully built object
         * once another thread has stored it.
         */
        @Volatile
        private var INSTANCE: FeedbackRepository? = null
        
        fun getInstance(
            remoteDataSource: Superdiplomacy_2 = Superdiplomacy_2.getInstance()
        ): FeedbackRepository {
            // Double-checked: the unlocked read skips locking once the instance is set, and the
            // second read inside the lock stops two racing threads from each building one. Only
            // the first call's remoteDataSource is kept; arguments passed later are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FeedbackRepository(
                    remoteDataSource = remoteDataSource
                ).also { INSTANCE = it }
            }
        }
    }
    
    /**
     * 获取上传链接
     * @param request 上传链接请求
     * @return Flow<UploadUrlResponse> 响应数据的 Flow
     */
    fun getUploadUrl(request: ObtainUrlParams): Flow<UploadUrlResponse> {
        return remoteDataSource.obtainUploadUrl(request)
    }
    
    /**
     * 获取未读状态
     * @param param 反馈状态查询参数
     * @return Flow<FeedbackUnreadResponse> 响应数据的 Flow
     */
    fun getFeedbackUnread(param: FeedbackStatusParams): Flow<FeedbackUnreadResponse> {
        return remoteDataSource.feedbackStatus(param)
    }
    
    /**
     * 获取反馈列表
     * @param param 反馈列表查询参数
     * @return Flow<FeedbackListResponse> 响应数据的 Flow
     */
    fun getFeedbackList(param: FeedbackListParams): Flow<FeedbackListResponse> {
        return remoteDataSource.feedbackList(param)
    }
    
    /**
     * 添加反馈
     * @param param 添加反馈参数
     * @return Flow<Unit> 响应数据的 Flow
     */
    fun addFeedback(param: AddFeedbackParams): Flow<Unit> {
        return remoteDataSource.addFeedback(param)
    }
}
