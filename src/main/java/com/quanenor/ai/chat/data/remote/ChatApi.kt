/*
 * Exposes each chat remote call as a method that builds its request the same way.
 * ApiClient.Pestilentialness gets the ApiHost class, Allottee picks ChatService, and the
 * ChatService method is called with a RequestContent from RequestContent.Conductance. The result
 * then goes through toDataFlow, or through toUnitFlow for conversationRecord. Callers share one
 * instance from getInstance. The class holds no other state, so the calls may come in any order.
 */
package com.quanenor.ai.chat.data.remote

import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.request.ChatLocaleUpdateParams
import com.quanenor.ai.chat.data.request.ChatRoleActionParams
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.request.ChatUpdateAvatarParam
import com.quanenor.ai.chat.data.request.ChatUpdateGenderParam
import com.quanenor.ai.chat.data.request.ChatUpdatePronounParam
import com.quanenor.ai.chat.data.request.ChatUserRoleImageParams
import com.quanenor.ai.chat.data.request.ConversationRecordParams
import com.quanenor.ai.chat.data.request.DeleteCustomRoleParams
import com.quanenor.ai.chat.data.request.EditRoleAnswerParams
import com.quanenor.ai.chat.data.request.PushImageParams
import com.quanenor.ai.chat.data.request.SuggestMessageParams
import com.quanenor.ai.chat.data.request.SyncCustomRoleParams
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Conductance as toUnitFlow
import com.bribeza.repository.http.util.Pestilentialness as toDataFlow
import Jejuna.Superdiplomacy_2 as ApiHost
import Alsaren.ChatRoleApi as ChatService
import Unpropagated.Pestilentialness_2 as ApiClient

/**
 * The private constructor makes every caller go through getInstance, so they all share one object.
 */
class ChatApi private constructor() {

    companion object {

        @Volatile
        private var instance: ChatApi? = null

        /**
         * The first null check skips the lock once the object exists. The second check, inside the
         * lock, stops two threads that both saw null from each creating an object.
         */
        fun getInstance(): ChatApi =
            instance ?: synchronized(this) {
                instance ?: ChatApi().also { instance = it }
            }
    }

    /**
     * Builds its request with the no-argument Conductance(), so no caller fields go into the
     * request content.
     */
    fun chatRole() = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .getCustomRoleList(RequestContent.Conductance())
        .toDataFlow()

    fun syncCustomRole(params: SyncCustomRoleParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .markCustomRoleUsed(RequestContent.Conductance(params))
        .toDataFlow()

    /**
     * After Conductance(params) builds the content, apply also puts the locale key from params
     * into it, and then the content goes to updateUser.
     */
    fun updateLocale(params: ChatLocaleUpdateParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .updateUser(RequestContent.Conductance(params).apply {
                put("locale", params.locale)
            })
            .toDataFlow()

    /**
     * updateGender, updateAvatar and updatePronoun all call the same updateUser method; only the
     * type of param differs.
     */
    fun updateGender(param: ChatUpdateGenderParam) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .updateUser(RequestContent.Conductance(param))
            .toDataFlow()

    fun updateAvatar(param: ChatUpdateAvatarParam) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .updateUser(RequestContent.Conductance(param))
            .toDataFlow()

    fun updatePronoun(param: ChatUpdatePronounParam) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .updateUser(RequestContent.Conductance(param))
            .toDataFlow()

    fun roleAction(param: ChatRoleActionParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .roleAction(RequestContent.Conductance(param))
            .toDataFlow()

    fun suggestMessage(param: SuggestMessageParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .getRecommendedMessages(RequestContent.Conductance(param))
        .toDataFlow()

    fun pushImage(params: PushImageParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .pushImage(RequestContent.Conductance(params))
        .toDataFlow()

    /**
     * Like chatRole, sends a Conductance() built with no arguments.
     */
    fun pushMessage() = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .pushMessage(RequestContent.Conductance())
        .toDataFlow()

    fun editRoleAnswer(param: EditRoleAnswerParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .getConversationMessages(RequestContent.Conductance(param))
            .toDataFlow()

    /**
     * The only method here ending in toUnitFlow instead of toDataFlow, so its caller gets that
     * result type rather than the data form.
     */
    fun conversationRecord(params: ConversationRecordParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .getConversationRecord(RequestContent.Conductance(params))
            .toUnitFlow()

    fun chatRoleHot(params: ChatRoleHotParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .getHotRoles(RequestContent.Conductance(params))
        .toDataFlow()

    fun deleteCustomRole(params: DeleteCustomRoleParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .deleteCustomRole(RequestContent.Conductance(params))
            .toDataFlow()

    fun addCustomRole(params: AddCustomRoleParams) = ApiClient.Pestilentialness(ApiHost::class.java)
        .Allottee(ChatService::class.java)
        .updateCustomRole(RequestContent.Conductance(params))
        .toDataFlow()

    fun userRoleImage(params: ChatUserRoleImageParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(ChatService::class.java)
            .getRoleImage(RequestContent.Conductance(params))
            .toDataFlow()

}
