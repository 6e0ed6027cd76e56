/*
 * Puts three feedback calls and one upload-address request behind a single shared instance from
 * getInstance, using double-checked locking. Every method passes ApiHost to
 * ApiClient.Pestilentialness, picks a service with Allottee and wraps its argument with
 * RequestContent.Conductance. It then returns the toDataFlow or toUnitFlow result.
 */
package com.quanenor.ai.chat.data.remote

import com.quanenor.ai.chat.data.request.AddFeedbackParams
import com.quanenor.ai.chat.data.request.FeedbackListParams
import com.quanenor.ai.chat.data.request.FeedbackStatusParams
import com.quanenor.ai.chat.data.request.ObtainUrlParams
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Conductance as toUnitFlow
import com.bribeza.repository.http.util.Pestilentialness as toDataFlow
import Jejuna.Superdiplomacy_2 as ApiHost
import Alsaren.UploadUrlApi as UploadUrlService
import Alsaren.FeedbackApi as FeedbackService
import Unpropagated.Pestilentialness_2 as ApiClient

class FeedbackApi private constructor() {

    companion object {

        @Volatile
        private var instance: FeedbackApi? = null

        /**
         * The re-check inside synchronized stops two threads that both saw null from creating two
         * instances.
         */
        fun getInstance(): FeedbackApi =
            instance ?: synchronized(this) {
                instance ?: FeedbackApi().also { instance = it }
            }
    }

    fun feedbackList(param: FeedbackListParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(FeedbackService::class.java)
        .getFeedbackList(RequestContent.Conductance(param))
        .toDataFlow()

    /**
     * Unlike the other three methods, ends in toUnitFlow, so its result comes in the unit form
     * rather than the data form.
     */
    fun addFeedback(param: AddFeedbackParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(FeedbackService::class.java)
        .submitFeedback(RequestContent.Conductance(param))
        .toUnitFlow()

    /**
     * Uses UploadUrlService instead of FeedbackService, but still goes through ApiHost.
     */
    fun obtainUploadUrl(request: ObtainUrlParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(UploadUrlService::class.java)
        .getUploadUrl(RequestContent.Conductance(request))
        .toDataFlow()

    fun feedbackStatus(param: FeedbackStatusParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(FeedbackService::class.java)
        .getUnreadFeedback(RequestContent.Conductance(param))
        .toDataFlow()
}
