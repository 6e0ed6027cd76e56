/*
 * Most methods hand their parameters to the ChatApi source and return its Flow as-is, without
 * mapping, caching or error handling; the name update, Facebook sign-in and login check go to
 * loginDataSource instead. Message rows go through the DAO, while the conversation list is read
 * whole from KEY_CONVERSATIONS and written back whole after each change. Deleting a role or
 * everything therefore needs both stores touched, DAO rows first and the stored list second. One
 * instance is shared through getInstance.
 */
package com.quanenor.ai.chat.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import Garvonia.ChatConversation
import Tolanes.Allottee_2
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.remote.ChatRemoteDataSource
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.request.ChatLocaleUpdateParams
import com.quanenor.ai.chat.data.request.ChatRoleActionParams
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.request.ChatUpdateAvatarParam
import com.quanenor.ai.chat.data.request.ChatUpdateGenderParam
import com.quanenor.ai.chat.data.request.ChatUpdatePronounParam
import com.quanenor.ai.chat.data.request.ChatUpdateNameParam
import com.quanenor.ai.chat.data.request.ChatUserRoleImageParams
import com.quanenor.ai.chat.data.request.ConversationRecordParams
import com.quanenor.ai.chat.data.request.DeleteCustomRoleParams
import com.quanenor.ai.chat.data.request.EditRoleAnswerParams
import com.quanenor.ai.chat.data.request.FacebookSignParams
import com.quanenor.ai.chat.data.request.PushImageParams
import com.quanenor.ai.chat.data.request.SuggestMessageParams
import com.quanenor.ai.chat.data.request.SyncCustomRoleParams
import com.quanenor.ai.chat.data.response.AddCustomRoleResponse
import com.quanenor.ai.chat.data.response.ChatItem
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.data.response.CheckLoginStateResponse
import com.quanenor.ai.chat.data.response.PushImageResponse
import com.quanenor.ai.chat.data.response.PushMessageResponse
import com.quanenor.ai.chat.data.response.SuggestMessageResponse
import com.quanenor.ai.chat.data.response.SyncCustomRoleResponse
import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through over the remote source and the message DAO (ChatDataBase.chatDao()). A
 * conversation is a conversation id on the message rows; which role each one belongs to is kept
 * in the key-value store as a list of [ChatConversation].
 */
class ChatRepository(
    private val remoteDataSource: ChatApi,
    private val loginDataSource: ChatRemoteDataSource = ChatRemoteDataSource.getInstance(),
) {
    /**
     * Like every method down to updateGender, this returns the ChatApi Flow unchanged, so errors
     * reach the caller through that Flow.
     */
    fun chatRoles(): Flow<ChatRoleResponse> {
        return remoteDataSource.chatRole()
    }

    fun chatRoleAction(params: ChatRoleActionParams): Flow<Any> {
        return remoteDataSource.roleAction(params)
    }

    fun editRoleAnswer(params: EditRoleAnswerParams): Flow<Any> {
        return remoteDataSource.editRoleAnswer(params)
    }

    fun hotChatRoles(params: ChatRoleHotParams): Flow<ChatRoleResponse> {
        return remoteDataSource.chatRoleHot(params)
    }

    fun suggestMessage(params: SuggestMessageParams): Flow<SuggestMessageResponse> {
        return remoteDataSource.suggestMessage(params)
    }

    fun pushImage(params: PushImageParams): Flow<PushImageResponse> {
        return remoteDataSource.pushImage(params)
    }

    fun pushMessages(): Flow<PushMessageResponse> {
        return remoteDataSource.pushMessage()
    }

    fun recordConversation(
        params: ConversationRecordParams
    ): Flow<Unit> {
        return remoteDataSource.conversationRecord(params)
    }

    fun uploadUserRoleImage(params: ChatUserRoleImageParams): Flow<Any> {
        return remoteDataSource.userRoleImage(params)
    }

    fun syncCustomRole(params: SyncCustomRoleParams): Flow<SyncCustomRoleResponse> {
        return remoteDataSource.syncCustomRole(params)
    }

    fun updatePronoun(params: ChatUpdatePronounParam): Flow<Any> {
        return remoteDataSource.updatePronoun(params)
    }

    fun deleteCustomRole(params: DeleteCustomRoleParams): Flow<Any> {
        return remoteDataSource.deleteCustomRole(params)
    }

    fun addCustomRole(params: AddCustomRoleParams): Flow<AddCustomRoleResponse> {
        return remoteDataSource.addCustomRole(params)
    }

    fun updateLocale(params: ChatLocaleUpdateParams): Flow<Any> {
        return remoteDataSource.updateLocale(params)
    }

    fun updateAvatar(params: ChatUpdateAvatarParam): Flow<Any> {
        return remoteDataSource.updateAvatar(params)
    }

    fun updateGender(params: ChatUpdateGenderParam): Flow<Any> {
        return remoteDataSource.updateGender(params)
    }

    /**
     * 更新聊天名称
     * @param params 更新聊天名称的参数
     * @return Flow<Any> 响应数据的 Flow
     */
    fun updateChatName(params: ChatUpdateNameParam): Flow<Any> {
        // This call uses loginDataSource rather than the ChatApi source used for avatar and
        // gender.
        return loginDataSource.updateChatName(params)
    }
    
    fun signInWithFacebook(params: FacebookSignParams): Flow<ChatSignResponse> {
        return loginDataSource.signInWithFacebook(params)
    }
    
    /**
     * 检查登录状态
     *
     * @return Flow<CheckLoginStateResponse> 表示登录状态检查的响应
     */
    fun checkLoginState(): Flow<CheckLoginStateResponse> {
        return loginDataSource.checkLoginState()
    }

    ///////// dao

    private val chatConversationDao get() = ChatDataBase.getInstance().chatDao()

    /**
     * The whole array is read on every call, with an empty array as the default, so a missing key
     * gives an empty list. Stored order is kept, and new entries are appended at the end.
     */
    private fun conversations(): List<ChatConversation> =
        Allottee_2.Paintbrush(KEY_CONVERSATIONS, arrayOf(), Array<ChatConversation>::class.java).toList()

    /** The conversations of a role (userId = the role id), oldest first. */
    suspend fun getConversations(userId: String): List<ChatConversation> {
        // The parameter is compared with roleId, so the caller must pass the role id. The result
        // keeps stored order.
        return conversations().filter { it.roleId == userId }
    }

    suspend fun countConversations(): Int {
        // This counts the stored entries for all roles together, not the DAO rows.
        return conversations().size
    }

    suspend fun deleteAllConversations(): Int {
        // The DAO rows are deleted before the stored list is emptied. The return value is the
        // DAO's count, not the number of conversations that were listed.
        val deleted = chatConversationDao.deleteAllConversations()
        Allottee_2.Hematonic(KEY_CONVERSATIONS, arrayOf<ChatConversation>())
        return deleted
    }

    suspend fun deleteConversation(conversationId: String): Int {
        // Only the message rows are removed here. The conversation's entry stays in the stored
        // list unless the caller drops it, as deleteRole does.
        return chatConversationDao.deleteConversation(conversationId)
    }

    /** Deletes the messages of every conversation of a role, and those conversations. */
    suspend fun deleteRole(roleId: String) {
        // Conversations are deleted one at a time. If a delete throws, the list below is never
        // rewritten.
        getConversations(roleId).forEach { deleteConversation(it.conversationId) }
        // The list is read again here, and only entries of other roles are kept, in their existing
        // order.
        Allottee_2.Hematonic(KEY_CONVERSATIONS, conversations().filter { it.roleId != roleId }.toTypedArray())
    }

    suspend fun insertMessage(message: WhisperMessageInfo):Long {
        return chatConversationDao.insertMessage(message)
    }

    suspend fun createNewConversation(
        title: String,
        roleId: String,
        conversationId: String
    ) {
        try {
            // Titles are cut to their first 30 characters. A 45-character title keeps indexes 0 to
            // 29, while a 30-character title is kept whole.
            var titleNew = if(title.length <=30) title else title.substring(0,30)
            // Nothing checks for an existing conversationId, so a repeated id adds a second entry.
            val chat = ChatConversation(conversationId = conversationId, conversationName = titleNew, roleId = roleId)
            // Appending to the end is what keeps the list oldest first.
            Allottee_2.Hematonic(KEY_CONVERSATIONS, (conversations() + chat).toTypedArray())
        } catch (e: Throwable) {
            // Any failure is recorded and then swallowed, so the caller gets no sign that the
            // entry was not saved.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    suspend fun getMessages(conversationId: String): List<WhisperMessageInfo> {
        // The order of the returned messages is whatever the DAO query gives.
        return chatConversationDao.getMessages(conversationId)
    }

    ///////// Singleton
    companion object {
        private const val KEY_CONVERSATIONS = "sp_key_main_chat_conversations"

        /**
         * Volatile lets the unlocked first read in getInstance see an instance that another thread
         * has just published.
         */
        @Volatile
        private var repository: ChatRepository? = null

        /**
         * Default arguments are evaluated on every call, so the default getInstance() lookup runs
         * even after the repository exists. Arguments passed after the first creation are ignored.
         */
        fun getInstance(
            remoteDataSource: ChatApi = ChatApi.getInstance(),
        ): ChatRepository {
            // The unlocked check is the fast path. The check repeated inside synchronized ensures
            // only one repository is built when threads race on the first call.
            return repository ?: synchronized(this) {
                repository
                    ?: ChatRepository(remoteDataSource).apply {
                        repository = this
                    }
            }
        }
    }
}
