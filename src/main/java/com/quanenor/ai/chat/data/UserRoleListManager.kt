/*
 * Keeps three in-memory lists as LiveData singletons: the full role catalogue, the user's custom
 * roles, and the chat users shown as conversations. Each list is loaded lazily from ChatPrefs on
 * first access. Building the chat users reads both role lists, so touching chatUserList first also
 * loads the other two, and each user's roleInfo is filled from them. Mutators edit the held lists
 * in place, re-sort chat users by sort and then by last message time, and post the same instance.
 * Some mutators write ChatPrefs at once, while message updates only set pendingSave until
 * saveChatUserToDisk runs.
 */
package com.quanenor.ai.chat.data

import Evtario.AppEvents
import Elsator.ChatUserInfo
import Elsator.ChatUserResponse
import Telmetia.ChatPrefs
import androidx.lifecycle.MutableLiveData
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.request.SyncCustomRoleParams
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.data.response.RoleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object UserRoleListManager {

    /**
     * Starts as the cached list from loadAllRoles; requestAllRoleList later replaces it with the
     * NSFW-filtered network result.
     */
    val userRoleListLiveData: MutableLiveData<ArrayList<RoleItem>> by lazy {
        MutableLiveData(loadAllRoles().chatList)
    }

    /**
     * Holds the custom roles; addCustomRole, updateRoleItem, removeCustomRole and the remote merge
     * each write ChatPrefs as well as posting here.
     */
    val customRoleList: MutableLiveData<MutableList<RoleItem>> by lazy {
        MutableLiveData(loadCustomRoles().chatList)
    }

    /**
     * Reading this for the first time runs buildChatUsers, which also forces the two role lists
     * above to load.
     */
    val chatUserList: MutableLiveData<MutableList<ChatUserInfo>> by lazy {
        MutableLiveData(buildChatUsers())
    }

    private val chatUsersChanged = MutableLiveData<Boolean>()
    /**
     * Set by changes that are not written immediately; saveChatUserToDisk checks it and clears it.
     */
    private var pendingSave = false
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private fun buildChatUsers(): MutableList<ChatUserInfo> {
        val list = ChatPrefs.chatUserList().userList.toMutableList()
        try {
            val roleList = userRoleListLiveData.value
            if (roleList != null) {
                for (info in list) {
                    for (role in roleList) {
                        if (info.roleId == role.roleId) {
                            info.roleInfo = role
                            break
                        }
                    }
                }
            }
            // Custom roles are matched after the full catalogue, so when an id appears in both,
            // the custom RoleItem ends up as roleInfo.
            val customList = customRoleList.value
            if (customList != null) {
                for (info in list) {
                    for (role in customList) {
                        if (info.roleId == role.roleId) {
                            info.roleInfo = role
                            break
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        // An exception while linking roles is swallowed, so the saved users are still sorted and
        // returned, with roleInfo left as loaded for any not yet reached.
        sortChatUsers(list)
        return list
    }

    private fun sortChatUsers(list: MutableList<ChatUserInfo>?) {
        list?.sortWith { o1, o2 -> compareChatUsers(o1, o2) }
    }

    // Higher priority first, then higher sort order.
    private fun compareChatUsers(o1: ChatUserInfo, o2: ChatUserInfo): Int {
        // Example: A with sort 10 and B with sort 0 puts A first whatever the times; with both at
        // 0, A at time 200 precedes B at 100. Equal sort and time give 0, and sortWith keeps such
        // elements in their existing order.
        return when {
            o1.sort > o2.sort -> -1
            o1.sort < o2.sort -> 1
            o1.lastMessageTime > o2.lastMessageTime -> -1
            o1.lastMessageTime < o2.lastMessageTime -> 1
            else -> 0
        }
    }

    private fun loadAllRoles(): ChatRoleResponse {
        val roleResponse = ChatPrefs.userRoleList()
        return if (roleResponse.chatList.isNotEmpty()) {
            roleResponse
        } else {
            ChatRoleResponse()
        }
    }

    private fun loadCustomRoles(): ChatRoleResponse {
        val loaded = ChatPrefs.customUserRoleList()
        AppEvents.logCustomRoleInfo("custom_role_list", loaded.chatList.size)
        return loaded
    }

    fun addChatUser(roleItem: RoleItem, msg: String?, unread: Int) {
        val chatList = chatUserList.value ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleItem.roleId }
        if (userInfo == null) {
            chatList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    addTime = System.currentTimeMillis(),
                    lastMessage = msg ?: "",
                    lastMessageTime = System.currentTimeMillis(),
                    roleInfo = roleItem,
                    unreadCount = unread
                )
            )
        } else {
            // For a known role the message fields change only when msg is non-null, so a call with
            // null msg leaves unread untouched yet still re-sorts and marks the list for saving.
            if (msg != null) {
                userInfo.lastMessage = msg
                userInfo.lastMessageTime = System.currentTimeMillis()
                userInfo.unreadCount += unread
            }
        }
        // Nothing is written here; the change reaches ChatPrefs only when saveChatUserToDisk later
        // runs.
        pendingSave = true
        sortChatUsers(chatList)
        chatUserList.postValue(chatList)
        chatUsersChanged.postValue(true)
    }

    fun findChatUser(roleId: String): ChatUserInfo? {
        return chatUserList.value?.firstOrNull { it.roleId == roleId }
    }

    fun findChatUserRole(roleId: String): RoleItem? {
        val chatList = chatUserList.value ?: return null
        val userInfo = chatList.firstOrNull { it.roleId == roleId }
        return userInfo?.roleInfo
    }

    fun ensureChatUser(roleItem: RoleItem) {
        val chatList = chatUserList.value ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleItem.roleId }
        // An existing user is left as it is; only a newly added one sets pendingSave and triggers
        // a re-sort and post, with the role's prologue text as its preview.
        if (userInfo == null) {
            chatList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    addTime = System.currentTimeMillis(),
                    lastMessage = roleItem.prologue.text,
                    lastMessageTime = System.currentTimeMillis(),
                    roleInfo = roleItem
                )
            )
            pendingSave = true
            sortChatUsers(chatList)
            chatUserList.postValue(chatList)
            chatUsersChanged.postValue(true)
        }
    }

    fun markRead(roleId: String) {
        val chatList = chatUserList.value ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        // Unlike message updates, clearing unread is written to ChatPrefs immediately.
        userInfo.unreadCount = 0
        chatUserList.postValue(chatList)
        ChatPrefs.setChatUserList(ChatUserResponse(chatList))
    }

    /**
     * Unknown ids are ignored rather than added. Unread is added to the current count, and nothing
     * is written here: saveChatUserToDisk persists it.
     */
    fun updateLastMessage(roleId: String, msg: String, time: Long, unread: Int, state: String = "success") {
        val chatList = chatUserList.value ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        userInfo.lastMessage = msg
        userInfo.lastMessageTime = time
        userInfo.unreadCount += unread
        userInfo.lastMsgState = state
        pendingSave = true
        sortChatUsers(chatList)
        chatUserList.postValue(chatList)
    }

    fun unpin(userInfo: ChatUserInfo) {
        val chatList = chatUserList.value ?: return
        // With sort back at 0, the user falls among the unpinned ones, ordered by last message
        // time.
        userInfo.sort = 0
        sortChatUsers(chatList)
        chatUserList.postValue(chatList)
        ChatPrefs.setChatUserList(ChatUserResponse(chatList))
    }

    // Raises the priority above every other chat user so it sorts first.
    fun pinToTop(userInfo: ChatUserInfo) {
        val chatList = chatUserList.value ?: return
        // Example: sorts 0, 20 and 5 give maxPriority 20, so the pinned user gets 30 even if it
        // already held the 20. Because the search starts at 0, the lowest value this can assign is
        // 10.
        var maxPriority = 0
        chatList.forEach { maxPriority = maxOf(maxPriority, it.sort) }
        userInfo.sort = maxPriority + 10
        sortChatUsers(chatList)
        chatUserList.postValue(chatList)
        ChatPrefs.setChatUserList(ChatUserResponse(chatList))
    }

    fun removeChatUser(roleId: String) {
        val chatList = chatUserList.value ?: return
        val userInfo = chatList.firstOrNull { it.roleId == roleId } ?: return
        // markRead saves the list with unread cleared before removal; the list is saved again once
        // the entry is gone.
        markRead(roleId)
        chatList.remove(userInfo)
        chatUserList.postValue(chatList)
        ChatPrefs.setChatUserList(ChatUserResponse(chatList))
    }

    fun syncCustomRoleList() {
        // There are three paths. With no cached custom roles there is nothing to upload, so the
        // flag is set and remote roles are fetched. An already synced flag skips straight to the
        // fetch. Otherwise every cached role id is uploaded first.
        scope.launch(Dispatchers.IO) {
            val cached = ChatPrefs.customUserRoleList()
            if (cached.chatList.isEmpty()) {
                ChatPrefs.setCustomRoleSynced(true)
                requestRemoteCustomRole()
                return@launch
            }
            val synced = ChatPrefs.isCustomRoleSynced()
            if (synced) {
                requestRemoteCustomRole()
                return@launch
            }
            val localRoles = ArrayList<RoleItem>()
            val params = SyncCustomRoleParams()
            cached.chatList.forEach {
                localRoles.add(it)
                params.roleIds += it.roleId
            }
            // Errors are swallowed, so on failure the synced flag stays false and the next call
            // uploads again; the fetch follows only a successful emission.
            ChatRepository.getInstance().syncCustomRole(params)
                .catch { }
                .collect {
                    ChatPrefs.setCustomRoleSynced(true)
                    requestRemoteCustomRole()
                }
        }
    }

    private suspend fun requestRemoteCustomRole() {
        ChatRepository.getInstance().chatRoles()
            .catch { }
            .collect { response ->
                try {
                    // Local roles keep their order and data, and remote roles are appended only
                    // when their id is new. Example: local [a, b] and remote [b, c] give [a, b, c]
                    // with the local b kept.
                    val allRoles = ArrayList<RoleItem>()
                    val local = customRoleList.value ?: ArrayList()
                    allRoles.addAll(local)
                    response.chatList.forEach { remote ->
                        val existed = local.firstOrNull { it.roleId == remote.roleId }
                        if (existed == null) {
                            remote.isCustomRole = true
                            allRoles.add(remote)
                        }
                    }
                    // Every merged role, local ones included, is flagged custom before saving.
                    allRoles.forEach { it.isCustomRole = true }
                    // ChatPrefs and the LiveData each receive their own ArrayList copy of the
                    // merged list.
                    ChatPrefs.setCustomUserRoleList(ChatRoleResponse(ArrayList(allRoles)))
                    customRoleList.postValue(ArrayList(allRoles))
                } catch (e: Throwable) {
                }
            }
    }

    fun requestAllRoleList(useCache: Boolean = true) {
        scope.launch(Dispatchers.IO) {
            // Posting the cached list first lets observers show something before the network
            // answers; an empty cache posts nothing.
            if (useCache) {
                val cached = ChatPrefs.roleListByTag("")
                if (cached.chatList.isNotEmpty()) {
                    userRoleListLiveData.postValue(cached.chatList)
                }
            }
            ChatRepository.getInstance().hotChatRoles(
                ChatRoleHotParams()
            )
                .catch { }
                .collect { response ->
                    val filtered = filterNsfw(response)
                    // Each fetched role refreshes the roleInfo of the chat user with the same id;
                    // users without a match keep their current roleInfo.
                    val chatList = chatUserList.value
                    if (chatList != null) {
                        for (role in filtered.chatList) {
                            for (info in chatList) {
                                if (role.roleId == info.roleId) {
                                    info.roleInfo = role
                                    break
                                }
                            }
                        }
                    }
                    // The same list instance is posted again so observers are notified of the
                    // in-place roleInfo changes.
                    chatUserList.postValue(chatUserList.value)
                    RoleAnimationManager.prefetchAvatars(filtered.chatList)
                    // The filtered result is cached under the same tag read above, so the next
                    // cached start shows it.
                    ChatPrefs.setRoleListByTag("", filtered)
                    // Filtered again on the main thread, where the review check filters too, so a review answer
                    // that came during this request still applies.
                    android.os.Handler(android.os.Looper.getMainLooper()).post { userRoleListLiveData.value = filterNsfw(filtered).chatList }
                }
        }
    }

    fun filterNsfw(data: ChatRoleResponse): ChatRoleResponse {
        // When Melviza.Pestilentialness_2.Allottee() returns true, entries with isNsfw are removed
        // from data.chatList in place and the same object is returned, so the caller's list
        // changes too. Example: [x (nsfw), y, z (nsfw)] becomes [y]. Otherwise data comes back
        // untouched.
        if (Melviza.Pestilentialness_2.Allottee()) {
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

    fun saveChatUserToDisk() {
        // Returns at once when no unsaved change is pending.
        if (!pendingSave) return
        scope.launch(Dispatchers.IO) {
            val chatList = chatUserList.value
            if (chatList != null) {
                // The write gets a separate ArrayList of the current entries, taken when the
                // coroutine runs rather than at call time.
                val copy = ArrayList<ChatUserInfo>()
                copy.addAll(chatList)
                ChatPrefs.setChatUserList(ChatUserResponse(copy))
            }
        }
        // The flag is cleared right after scheduling, before the write finishes, so a change made
        // in between sets it again for the next call.
        pendingSave = false
    }

    fun findRoleById(roleId: String): RoleItem? {
        var role: RoleItem? = null
        // Only ids longer than 10 characters are looked up among custom roles. Shorter ids, and
        // long ones with no custom match, fall back to the full role list.
        if (roleId.length > 10) {
            role = customRoleList.value?.firstOrNull { it.roleId == roleId }
        }
        if (role != null) {
            return role
        }
        return userRoleListLiveData.value?.firstOrNull { it.roleId == roleId }
    }

    fun addCustomRole(roleItem: RoleItem) {
        try {
            val newRoles = ArrayList<RoleItem>()
            // The new role goes to the front, and duplicates are not checked. Example: [a, b] plus
            // c gives [c, a, b].
            newRoles.add(roleItem)
            val currentList = customRoleList.value
            if (currentList != null) {
                newRoles.addAll(currentList)
            }
            ChatPrefs.setCustomUserRoleList(ChatRoleResponse(ArrayList(newRoles)))
            customRoleList.postValue(newRoles)
            AppEvents.logCustomRoleInfo("add_custom_role", newRoles.size)
        } catch (e: Throwable) {
        }
    }

    fun updateRoleItem(roleItem: RoleItem) {
        val chatList = chatUserList.value
        if (chatList != null) {
            // The linked chat user is updated first. The return below, taken when the custom list
            // is missing, ends only the rest of the function.
            chatList.firstOrNull { it.roleId == roleItem.roleId }?.roleInfo = roleItem
            chatUserList.postValue(chatList)
        }
        try {
            val list = customRoleList.value ?: return
            val index = list.indexOfFirst { it.roleId == roleItem.roleId }
            // A role not already in the custom list is not added, yet the list is still saved,
            // posted and logged.
            if (index >= 0) {
                list[index] = roleItem
            }
            ChatPrefs.setCustomUserRoleList(ChatRoleResponse(ArrayList(list)))
            customRoleList.postValue(list)
            AppEvents.logCustomRoleInfo("update_custom_role", list.size, roleItem.roleId)
        } catch (e: Throwable) {
        }
    }

    fun removeCustomRole(roleItem: RoleItem) {
        try {
            val list = customRoleList.value ?: return
            val target = list.firstOrNull { it.roleId == roleItem.roleId }
            if (target != null) {
                // Only the first entry with this id is removed; chat users keep any roleInfo that
                // points to it.
                list.remove(target)
            }
            ChatPrefs.setCustomUserRoleList(ChatRoleResponse(ArrayList(list)))
            customRoleList.postValue(list)
            AppEvents.logCustomRoleInfo("delete_custom_role", list.size, roleItem.roleId)
        } catch (e: Throwable) {
        }
    }

    fun findCustomRoleById(roleId: String): RoleItem? {
        return customRoleList.value?.firstOrNull { it.roleId == roleId }
    }
}
