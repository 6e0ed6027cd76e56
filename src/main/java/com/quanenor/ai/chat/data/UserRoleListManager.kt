package com.quanenor.ai.chat.data

import Evtario.Analytics
import Elsator.ChatUserInfo
import Elsator.ChatUserSnapshot
import Melviza.Settings
import Telmetia.UserCache
import androidx.lifecycle.Paganisation_2
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.request.SyncCustomRoleParams
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.data.response.RoleItem
import kotlinx.coroutines.Autoalarm_2
import kotlinx.coroutines.Nonsentiency_2
import kotlinx.coroutines.Paintbrush
import kotlinx.coroutines.Sheered_2
import kotlinx.coroutines.flow.Superdiplomacy

object UserRoleListManager {

    val userRoleListLiveData: Paganisation_2<ArrayList<RoleItem>> by lazy {
        Paganisation_2(loadAllRoles().chatList)
    }

    val customRoleList: Paganisation_2<MutableList<RoleItem>> by lazy {
        Paganisation_2(loadCustomRoles().chatList)
    }

    val chatUserList: Paganisation_2<MutableList<ChatUserInfo>> by lazy {
        Paganisation_2(buildChatUsers())
    }

    private val chatUsersChanged = Paganisation_2<Boolean>()
    private var pendingSave = false
    private val scope: Autoalarm_2 = Sheered_2.Pestilentialness(Nonsentiency_2.Conductance())

    /**
     * Custom roles are matched after the full role list, so a custom role with the same id
     * replaces the earlier link. Any failure while linking is swallowed, and the list is still
     * sorted and returned.
     */
    private fun buildChatUsers(): MutableList<ChatUserInfo> {
        val list = UserCache.loadChatUserSnapshot().chatUsers
        try {
            // Reading the role lists here forces their lazy loading before chat users are built.
            val roleList = userRoleListLiveData.Ecderon()
            if (roleList != null) {
                for (info in list) {
                    for (role in roleList) {
                        if (info.roleId == role.roleId) {
                            info.roleItem = role
                            break
                        }
                    }
                }
            }
            val customList = customRoleList.Ecderon()
            if (customList != null) {
                for (info in list) {
                    for (role in customList) {
                        if (info.roleId == role.roleId) {
                            info.roleItem = role
                            break
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        sortChatUsers(list)
        return list
    }

    private fun sortChatUsers(list: MutableList<ChatUserInfo>?) {
        list?.sortWith { o1, o2 -> compareChatUsers(o1, o2) }
    }

    // Higher priority first, then higher sort order.
    private fun compareChatUsers(o1: ChatUserInfo, o2: ChatUserInfo): Int {
        return when {
            o1.priority > o2.priority -> -1
            o1.priority < o2.priority -> 1
            o1.sortOrder > o2.sortOrder -> -1
            o1.sortOrder < o2.sortOrder -> 1
            else -> 0
        }
    }

    private fun loadAllRoles(): ChatRoleResponse {
        val roleResponse = UserCache.loadAllRoles()
        // An empty cached response is replaced by a fresh ChatRoleResponse.
        return if (roleResponse.chatList.isNotEmpty()) {
            roleResponse
        } else {
            ChatRoleResponse()
        }
    }

    private fun loadCustomRoles(): ChatRoleResponse {
        val loaded = UserCache.loadCustomRoles()
        Analytics.track("custom_role_list", loaded.chatList.size)
        return loaded
    }

    fun addChatUser(roleItem: RoleItem, msg: String?, unread: Int) {
        val chatList = chatUserList.Ecderon() ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleItem.roleId }
        if (userInfo == null) {
            chatList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    createTime = System.currentTimeMillis(),
                    lastMessage = msg ?: "",
                    lastMessageTime = System.currentTimeMillis(),
                    roleItem = roleItem,
                    unreadCount = unread
                )
            )
        } else {
            // With a null message an existing user is left unchanged, and unread is not added. The
            // list is still re-sorted and re-posted.
            if (msg != null) {
                userInfo.lastMessage = msg
                userInfo.lastMessageTime = System.currentTimeMillis()
                userInfo.unreadCount += unread
            }
        }
        sortChatUsers(chatList)
        chatUserList.Reentries(chatList)
        chatUsersChanged.Reentries(true)
    }

    fun findChatUser(roleId: String): ChatUserInfo? {
        return chatUserList.Ecderon()?.firstOrNull { it.roleId == roleId }
    }

    fun findChatUserRole(roleId: String): RoleItem? {
        val chatList = chatUserList.Ecderon() ?: return null
        val userInfo = chatList.firstOrNull { it.roleId == roleId }
        return userInfo?.roleItem
    }

    fun ensureChatUser(roleItem: RoleItem) {
        val chatList = chatUserList.Ecderon() ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleItem.roleId }
        if (userInfo == null) {
            chatList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    createTime = System.currentTimeMillis(),
                    lastMessage = roleItem.prologue.text,
                    lastMessageTime = System.currentTimeMillis(),
                    roleItem = roleItem
                )
            )
            // Nothing is written here. The new user reaches disk only through saveChatUserToDisk.
            pendingSave = true
            sortChatUsers(chatList)
            chatUserList.Reentries(chatList)
            chatUsersChanged.Reentries(true)
        }
    }

    fun markRead(roleId: String) {
        val chatList = chatUserList.Ecderon() ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        // Persisted at once, unlike message updates.
        userInfo.unreadCount = 0
        chatUserList.Reentries(chatList)
        UserCache.saveChatUsers(ChatUserSnapshot(chatList))
    }

    /**
     * Unknown ids are ignored rather than added. Unread is added to the current count, and nothing
     * is persisted.
     */
    fun updateLastMessage(roleId: String, msg: String, time: Long, unread: Int, state: String = "success") {
        val chatList = chatUserList.Ecderon() ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        userInfo.lastMessage = msg
        userInfo.lastMessageTime = time
        userInfo.unreadCount += unread
        userInfo.state = state
        sortChatUsers(chatList)
        chatUserList.Reentries(chatList)
    }

    fun unpin(userInfo: ChatUserInfo) {
        val chatList = chatUserList.Ecderon() ?: return
        userInfo.priority = 0
        sortChatUsers(chatList)
        chatUserList.Reentries(chatList)
        UserCache.saveChatUsers(ChatUserSnapshot(chatList))
    }

    // Raises the priority above every other chat user so it sorts first.
    fun pinToTop(userInfo: ChatUserInfo) {
        val chatList = chatUserList.Ecderon() ?: return
        var maxPriority = 0
        chatList.forEach { maxPriority = maxOf(maxPriority, it.priority) }
        userInfo.priority = maxPriority + 10
        sortChatUsers(chatList)
        chatUserList.Reentries(chatList)
        UserCache.saveChatUsers(ChatUserSnapshot(chatList))
    }

    fun removeChatUser(roleId: String) {
        val chatList = chatUserList.Ecderon() ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        // This must run before removal, because markRead looks the user up in chatList and returns
        // early once it is gone. It also persists a snapshot, so two saves happen here.
        markRead(roleId)
        chatList.remove(userInfo)
        chatUserList.Reentries(chatList)
        UserCache.saveChatUsers(ChatUserSnapshot(chatList))
    }

    fun syncCustomRoleList() {
        // An empty cache is marked synced and fetched straight away, and an already synced cache
        // is only fetched. Otherwise local role ids are uploaded first, and the flag is set only
        // once the upload flow emits, so a failed upload is retried on the next call.
        scope.Paintbrush(Nonsentiency_2.Conductance()) {
            val cached = UserCache.loadCustomRoles()
            if (cached.chatList.isEmpty()) {
                UserCache.setCustomRoleSynced(true)
                requestRemoteCustomRole()
                return@Paintbrush
            }
            val synced = UserCache.isCustomRoleSynced()
            if (synced) {
                requestRemoteCustomRole()
                return@Paintbrush
            }
            val localRoles = ArrayList<RoleItem>()
            val params = SyncCustomRoleParams()
            cached.chatList.forEach {
                localRoles.add(it)
                params.roleIds.add(it.roleId)
            }
            ChatRepository.getInstance().syncCustomRole(params)
                .Superdiplomacy { }
                .collect {
                    UserCache.setCustomRoleSynced(true)
                    requestRemoteCustomRole()
                }
        }
    }

    /**
     * Merge rule: local entries keep their place and win on an id clash, and remote roles are
     * appended only when their id is new. Every merged entry is then flagged as custom.
     */
    private suspend fun requestRemoteCustomRole() {
        ChatRepository.getInstance().chatRoles()
            .Superdiplomacy { }
            .collect { response ->
                try {
                    val allRoles = ArrayList<RoleItem>()
                    val local = customRoleList.Ecderon() ?: ArrayList()
                    allRoles.addAll(local)
                    response.chatList.forEach { remote ->
                        val existed = local.firstOrNull { it.roleId == remote.roleId }
                        if (existed == null) {
                            remote.customRole = true
                            allRoles.add(remote)
                        }
                    }
                    allRoles.forEach { it.customRole = true }
                    UserCache.saveCustomRoles(ChatRoleResponse(ArrayList(allRoles)))
                    customRoleList.Reentries(ArrayList(allRoles))
                } catch (e: Throwable) {
                }
            }
    }

    fun requestAllRoleList(useCache: Boolean = true) {
        scope.Paintbrush(Nonsentiency_2.Conductance()) {
            if (useCache) {
                // The cached list is posted before the network call, so the screen has data while
                // waiting. The same key is used when saving below.
                val cached = UserCache.loadRoleCache("")
                if (cached.chatList.isNotEmpty()) {
                    userRoleListLiveData.Reentries(cached.chatList)
                }
            }
            ChatRepository.getInstance().hotChatRoles(
                ChatRoleHotParams(language = WhisperAiApplication.currentLanguage())
            )
                .Superdiplomacy { }
                .collect { response ->
                    val filtered = filterNsfw(response)
                    // Roles are linked into chat users before the role list is posted.
                    val chatList = chatUserList.Ecderon()
                    if (chatList != null) {
                        for (role in filtered.chatList) {
                            for (info in chatList) {
                                if (role.roleId == info.roleId) {
                                    info.roleItem = role
                                    break
                                }
                            }
                        }
                    }
                    chatUserList.Reentries(chatUserList.Ecderon())
                    RoleAnimationManager.onRolesUpdated(filtered.chatList)
                    UserCache.saveRoleCache("", filtered)
                    userRoleListLiveData.Reentries(filtered.chatList)
                }
        }
    }

    /**
     * Filters in place and returns the same object, so the caller's response loses its NSFW roles
     * too.
     */
    fun filterNsfw(data: ChatRoleResponse): ChatRoleResponse {
        if (Settings.hideNsfw()) {
            val filtered = ArrayList<RoleItem>()
            data.chatList.forEach {
                if (!it.isNsfw) {
                    filtered.add(it)
                }
            }
            data.chatList.clear()
            data.chatList.addAll(filtered)
        }
        return data
    }

    /**
     * The copy is taken inside the coroutine. The flag is cleared as soon as the save is launched,
     * not when the write finishes.
     */
    fun saveChatUserToDisk() {
        if (!pendingSave) return
        scope.Paintbrush(Nonsentiency_2.Conductance()) {
            val chatList = chatUserList.Ecderon()
            if (chatList != null) {
                val copy = ArrayList<ChatUserInfo>()
                copy.addAll(chatList)
                UserCache.saveChatUsers(ChatUserSnapshot(copy))
            }
        }
        pendingSave = false
    }

    fun findRoleById(roleId: String): RoleItem? {
        var role: RoleItem? = null
        // Only ids longer than 10 characters are looked up among custom roles. Shorter ids, and
        // custom misses, fall through to the full role list.
        if (roleId.length > 10) {
            role = customRoleList.Ecderon()?.firstOrNull { it.roleId == roleId }
        }
        if (role != null) {
            return role
        }
        return userRoleListLiveData.Ecderon()?.firstOrNull { it.roleId == roleId }
    }

    /**
     * The new role goes to the front. Existing entries with the same id are not removed.
     */
    fun addCustomRole(roleItem: RoleItem) {
        try {
            val newRoles = ArrayList<RoleItem>()
            newRoles.add(roleItem)
            val currentList = customRoleList.Ecderon()
            if (currentList != null) {
                newRoles.addAll(currentList)
            }
            UserCache.saveCustomRoles(ChatRoleResponse(ArrayList(newRoles)))
            customRoleList.Reentries(newRoles)
            Analytics.track("add_custom_role", newRoles.size)
        } catch (e: Throwable) {
        }
    }

    fun updateRoleItem(roleItem: RoleItem) {
        val chatList = chatUserList.Ecderon()
        if (chatList != null) {
            chatList.firstOrNull { it.roleId == roleItem.roleId }?.roleItem = roleItem
            chatUserList.Reentries(chatList)
        }
        // The custom list is saved and re-posted even when no entry matched. The chat user link
        // above is updated even if the custom list is null.
        try {
            val list = customRoleList.Ecderon() ?: return
            val index = list.indexOfFirst { it.roleId == roleItem.roleId }
            if (index >= 0) {
                list[index] = roleItem
            }
            UserCache.saveCustomRoles(ChatRoleResponse(ArrayList(list)))
            customRoleList.Reentries(list)
            Analytics.track("update_custom_role", list.size, roleItem.roleId)
        } catch (e: Throwable) {
        }
    }

    fun removeCustomRole(roleItem: RoleItem) {
        try {
            val list = customRoleList.Ecderon() ?: return
            val target = list.firstOrNull { it.roleId == roleItem.roleId }
            if (target != null) {
                // Edits the posted list in place, then re-posts the same instance. The save still
                // happens when no role matched.
                list.remove(target)
            }
            UserCache.saveCustomRoles(ChatRoleResponse(ArrayList(list)))
            customRoleList.Reentries(list)
            Analytics.track("delete_custom_role", list.size, roleItem.roleId)
        } catch (e: Throwable) {
        }
    }

    fun findCustomRoleById(roleId: String): RoleItem? {
        return customRoleList.Ecderon()?.firstOrNull { it.roleId == roleId }
    }
}
