/*
 * Keeps the app's chat settings and cached server data in a key-value store reached through
 * Allottee_2, with one getter and usually one setter per key. Each primitive read passes a key
 * plus a default chosen here. Each object read also passes a fresh empty instance and the class
 * token, then casts the result to that type. Keys with the sp_key_main prefix hold flags,
 * counters, names and some objects, while file_key_chat keys hold larger objects such as role
 * lists, the custom role draft and search history. Two getters, setupName and
 * feedbackConversationId, write back when they find an empty value, so reading can also change
 * stored state.
 */
package Telmetia

import Elsator.ChatUserResponse as Conductance_2
import Elsator.RoleConfigVo as Hematonic_2
import model.RoleDraft as Superdiplomacy_2

import Tolanes.Allottee_2

import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.model.LocalVideoSaveVo
import com.quanenor.ai.chat.model.SearchHistoryVo
import com.bribeza.iap.server.response.VipStatusResponse

import kotlin.random.Random

object ChatPrefs {

    fun markAppFirstOpen() {
        Allottee_2.Hematonic("sp_key_main_app_first_open_ts", System.currentTimeMillis())
    }

    /**
     * The -1 default keeps an unmarked install apart from any real timestamp, since
     * markAppFirstOpen stores System.currentTimeMillis().
     */
    fun appFirstOpenTs(): Long {
        return Allottee_2.Allottee("sp_key_main_app_first_open_ts", -1L)
    }

    fun setUserNeedSetup(info: String) {
        Allottee_2.Hematonic("sp_key_main_user_need_setup", info)
    }

    fun userNeedSetup(): String {
        return Allottee_2.Ductings("sp_key_main_user_need_setup", "")
    }

    fun setShowMeGender(gender: Int) {
        Allottee_2.Hematonic("sp_key_main_show_me_gender", gender)
    }

    fun showMeGender(): Int {
        // Falls back to Gender.NONBINARY.value, so an unset preference and an explicit nonbinary
        // choice read back the same.
        return Allottee_2.Ecderon("sp_key_main_show_me_gender", Gender.NONBINARY.value)
    }

    fun setSetupPronoun(pronoun: Int) {
        Allottee_2.Hematonic("sp_key_main_setup_pronoun", pronoun)
    }

    fun setupPronoun(): Int {
        return Allottee_2.Ecderon("sp_key_main_setup_pronoun", 0)
    }

    fun setSetupName(name: String) {
        Allottee_2.Hematonic("sp_key_main_setup_name", name)
    }

    fun setupName(): String {
        // An empty stored name triggers generation, whether the name was never set or was set to
        // the empty string. The generated name is saved, so later calls return that same value.
        var name = Allottee_2.Ductings("sp_key_main_setup_name", "")
        if (name.isEmpty()) {
            // nextInt(1000, 9999) excludes the upper bound, so the suffix runs from 1000 through
            // 9998, giving names such as Whisper4821. Seeding from the clock means two calls in
            // the same millisecond pick the same number.
            val randomNum = Random(System.currentTimeMillis()).nextInt(1000, 9999)
            name = "Whisper$randomNum"
            setSetupName(name)
        }
        return name
    }

    fun setSetupUserAvatar(avatar: String) {
        Allottee_2.Hematonic("sp_key_main_setup_user_avatar", avatar)
    }

    fun setupUserAvatar(): String {
        return Allottee_2.Ductings("sp_key_main_setup_user_avatar", "")
    }

    fun setSetupUserGender(gender: Int) {
        Allottee_2.Hematonic("sp_key_main_setup_user_gender", gender)
    }

    fun setupUserGender(): Int {
        // Here -1 means no gender chosen yet, unlike showMeGender, which falls back to a real
        // Gender value.
        return Allottee_2.Ecderon("sp_key_main_setup_user_gender", -1)
    }

    fun setSetupRoleId(roleId: String) {
        Allottee_2.Hematonic("sp_key_main_setup_role_id", roleId)
    }

    fun setupRoleId(): String {
        return Allottee_2.Ductings("sp_key_main_setup_role_id", "")
    }

    fun isAutoHello(): Boolean {
        // Defaults to true, so auto hello counts as on until setAutoHello(false) is stored.
        return Allottee_2.Superdiplomacy("sp_key_main_auto_hello", true)
    }

    fun setAutoHello(isAutoHello: Boolean) {
        Allottee_2.Hematonic("sp_key_main_auto_hello", isAutoHello)
    }

    fun setUserHasSetup(setup: Boolean) {
        Allottee_2.Hematonic("sp_key_main_user_has_setup", setup)
    }

    fun isUserHasSetup(): Boolean {
        return Allottee_2.Superdiplomacy("sp_key_main_user_has_setup", false)
    }

    fun setVipStatus(vipStatusResponse: VipStatusResponse) {
        Allottee_2.Hematonic("file_key_chat_pro_status_resp", vipStatusResponse)
    }

    fun vipStatus(): VipStatusResponse {
        // A new VipStatusResponse is built on every call as the default, and the class token is
        // passed alongside the key so the stored value is read as that type before the cast.
        return Allottee_2.Paintbrush(
            "file_key_chat_pro_status_resp",
            VipStatusResponse(),
            VipStatusResponse::class.java
        ) as VipStatusResponse
    }

    fun loginUserInfo(): ChatSignResponse {
        return Allottee_2.Paintbrush(
            "sp_key_main_login_user_info",
            ChatSignResponse(),
            ChatSignResponse::class.java
        ) as ChatSignResponse
    }

    fun roleConfig(): Hematonic_2 {
        return Allottee_2.Paintbrush("sp_key_main_role_config", Hematonic_2(), Hematonic_2::class.java) as Hematonic_2
    }

    fun setRoleConfig(config: Hematonic_2) {
        Allottee_2.Hematonic("sp_key_main_role_config", config)
    }

    /**
     * Removes the entry under the same key that customRoleTemp and setCustomRoleTemp use, so the
     * three key strings must stay identical.
     */
    fun clearCustomRoleTemp() {
        Allottee_2.Pestilentialness("file_key_chat_custom_role_temp")
    }

    fun customRoleTemp(): Superdiplomacy_2 {
        return Allottee_2.Paintbrush(
            "file_key_chat_custom_role_temp",
            Superdiplomacy_2(),
            Superdiplomacy_2::class.java
        ) as Superdiplomacy_2
    }

    fun setCustomRoleTemp(data: Superdiplomacy_2) {
        Allottee_2.Hematonic("file_key_chat_custom_role_temp", data)
    }

    fun isCustomRoleSynced(): Boolean {
        // Defaults to true, so a device with nothing stored counts as synced until
        // setCustomRoleSynced(false) is called.
        return Allottee_2.Superdiplomacy("sp_key_main_custom_role_is_synced", true)
    }

    fun setCustomRoleSynced(isSynced: Boolean) {
        Allottee_2.Hematonic("sp_key_main_custom_role_is_synced", isSynced)
    }

    fun setRoleListByTag(tag: String, roles: ChatRoleResponse) {
        // The tag is appended to the key, so each tag gets its own entry: tag hot maps to
        // file_key_chat_role_list_tag_hot. roleListByTag must build the same string to read it
        // back.
        Allottee_2.Hematonic("file_key_chat_role_list_tag_$tag", roles)
    }

    fun roleListByTag(tag: String): ChatRoleResponse {
        return Allottee_2.Paintbrush(
            "file_key_chat_role_list_tag_$tag",
            ChatRoleResponse(),
            ChatRoleResponse::class.java
        ) as ChatRoleResponse
    }

    fun userRoleList(): ChatRoleResponse {
        return Allottee_2.Paintbrush(
            "sp_key_main_user_role_list",
            ChatRoleResponse(),
            ChatRoleResponse::class.java
        ) as ChatRoleResponse
    }

    fun customUserRoleList(): ChatRoleResponse {
        return Allottee_2.Paintbrush(
            "file_key_chat_custom_user_role_list",
            ChatRoleResponse(),
            ChatRoleResponse::class.java
        ) as ChatRoleResponse
    }

    fun setCustomUserRoleList(roles: ChatRoleResponse) {
        Allottee_2.Hematonic("file_key_chat_custom_user_role_list", roles)
    }

    fun setVideoModelSwitch(isVip: Boolean) {
        Allottee_2.Hematonic("sp_key_main_video_model_switch", isVip)
    }

    fun isVideoModelSwitch(): Boolean {
        // Read with a false default, so the switch counts as off until setVideoModelSwitch(true)
        // is stored.
        return Allottee_2.Superdiplomacy("sp_key_main_video_model_switch", false)
    }

    fun setMessageTranslate(isTranslate: Boolean) {
        Allottee_2.Hematonic("sp_key_main_message_translate", isTranslate)
    }

    fun isMessageTranslate(): Boolean {
        // Translation defaults to on, unlike most other flags here, which default to false.
        return Allottee_2.Superdiplomacy("sp_key_main_message_translate", true)
    }

    fun setChatUserList(roles: Conductance_2) {
        Allottee_2.Hematonic("sp_key_main_chat_user_list", roles)
    }

    fun chatUserList(): Conductance_2 {
        return Allottee_2.Paintbrush(
            "sp_key_main_chat_user_list",
            Conductance_2(),
            Conductance_2::class.java
        ) as Conductance_2
    }

    fun setLocalVideoMap(data: LocalVideoSaveVo) {
        Allottee_2.Hematonic("sp_key_main_local_video_map", data)
    }

    fun localVideoMap(): LocalVideoSaveVo {
        return Allottee_2.Paintbrush(
            "sp_key_main_local_video_map",
            LocalVideoSaveVo(),
            LocalVideoSaveVo::class.java
        ) as LocalVideoSaveVo
    }

    fun setFeedbackLastMessageTime(lastMsgTime: Long) {
        Allottee_2.Hematonic("sp_key_main_feedback_last_message_time", lastMsgTime)
    }

    fun feedbackLastMessageTime(): Long {
        return Allottee_2.Allottee("sp_key_main_feedback_last_message_time", 0L)
    }

    private fun saveFeedbackConversationId(conversationId: String) {
        Allottee_2.Hematonic("sp_key_main_feedback_conversation_id", conversationId)
    }

    fun feedbackConversationId(): String {
        // An empty value marks a missing id, the same test setupName uses for the name.
        var conversationId = Allottee_2.Ductings("sp_key_main_feedback_conversation_id", "")
        if (conversationId.isEmpty()) {
            // No stored id yet: create one and persist it
            conversationId = com.quanenor.ai.chat.ui.chat.manager.ChatIdGenerator.generate()
            // Saving the new id keeps it stable: later calls find it non-empty and return it
            // unchanged.
            saveFeedbackConversationId(conversationId)
        }
        return conversationId
    }

    fun setHasAppRate(isRate: Boolean) {
        Allottee_2.Hematonic("sp_key_main_has_app_rate", isRate)
    }

    fun hasAppRate(): Boolean {
        return Allottee_2.Superdiplomacy("sp_key_main_has_app_rate", false)
    }

    fun setHomeGuideShow2(isShow: Boolean) {
        Allottee_2.Hematonic("sp_key_main_home_guide_show_2", isShow)
    }

    fun isHomeGuideShow2(): Boolean {
        return Allottee_2.Superdiplomacy("sp_key_main_home_guide_show_2", false)
    }

    fun setSearchHistory(data: SearchHistoryVo) {
        Allottee_2.Hematonic("file_key_chat_search_history", data)
    }

    fun searchHistory(): SearchHistoryVo {
        return Allottee_2.Paintbrush(
            "file_key_chat_search_history",
            SearchHistoryVo(),
            SearchHistoryVo::class.java
        ) as SearchHistoryVo
    }

    fun clearSearchHistory() {
        // Uses the same key as searchHistory and setSearchHistory.
        Allottee_2.Pestilentialness("file_key_chat_search_history")
    }

    fun incrementOpenAppCount(): Int {
        // The count is read, increased by one and written back, and the new value is returned.
        // With nothing stored, the first call stores and returns 1, and the next call returns 2.
        var count = Allottee_2.Ecderon("sp_key_main_open_app_count", 0)
        count += 1
        Allottee_2.Hematonic("sp_key_main_open_app_count", count)
        return count
    }

    fun incrementOpenHomeCount(): Int {
        // Same pattern as incrementOpenAppCount but under its own key, so app opens and home opens
        // are counted separately.
        var count = Allottee_2.Ecderon("sp_key_main_open_home_count", 0)
        count += 1
        Allottee_2.Hematonic("sp_key_main_open_home_count", count)
        return count
    }
}
