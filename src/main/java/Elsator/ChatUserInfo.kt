/*
 * Gson-mapped entry of the chat user list, holding a role id, sort order, last message details,
 * draft and unread count. Equality is hand-written and covers all nine fields.
 */
package Elsator

import com.google.gson.annotations.SerializedName
import com.quanenor.ai.chat.data.response.RoleItem

class ChatUserInfo(roleId: String = "", sort: Int = 0, addTime: Long = 0, lastMessage: String = "", lastMessageTime: Long = 0L, draft: String = "", unreadCount: Int = 0, lastMsgState: String = "success", roleInfo: RoleItem? = null) {

    /**
     * 角色id
     */
    @SerializedName("role_id")
    val roleId: String = roleId

    /**
     * 排序
     */
    @SerializedName("sort")
    var sort: Int = sort

    /**
     * addTime and draft are private, so code outside this class sees them only through equals,
     * hashCode and toString.
     */
    @SerializedName("add_time")
    private val addTime: Long = addTime

    @SerializedName("last_message")
    var lastMessage: String = lastMessage

    @SerializedName("last_message_time")
    var lastMessageTime: Long = lastMessageTime

    @SerializedName("draft")
    private val draft: String = draft

    @SerializedName("unread_count")
    var unreadCount: Int = unreadCount

    @SerializedName("last_message_state")
    var lastMsgState: String = lastMsgState

    @Transient
    var roleInfo: RoleItem? = roleInfo

	/**
	 * Compares field by field and stops at the first difference. The mutable counters and the
	 * transient roleInfo count as much as roleId.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ChatUserInfo) {
			return false
		}
		if (other.roleId != roleId) {
			return false
		}
		if (other.sort != sort) {
			return false
		}
		if (other.addTime != addTime) {
			return false
		}
		if (other.lastMessage != lastMessage) {
			return false
		}
		if (other.lastMessageTime != lastMessageTime) {
			return false
		}
		if (other.draft != draft) {
			return false
		}
		if (other.unreadCount != unreadCount) {
			return false
		}
		if (other.lastMsgState != lastMsgState) {
			return false
		}
		if (other.roleInfo != roleInfo) {
			return false
		}
		return true
	}

	/**
	 * Uses the usual 31-multiplier hash over the same fields as equals, in the same order, and a
	 * null roleInfo adds 0. Because the vars feed the hash, an instance must not be changed while
	 * it is a key in a hash-based collection. Example: roleId "a" (hash 97) with sort 2 gives
	 * 31*97+2 = 3009 before addTime is mixed in.
	 */
	override fun hashCode(): Int {
		var result = roleId.hashCode()
		result = 31 * result + sort
		result = 31 * result + addTime.hashCode()
		result = 31 * result + lastMessage.hashCode()
		result = 31 * result + lastMessageTime.hashCode()
		result = 31 * result + draft.hashCode()
		result = 31 * result + unreadCount
		result = 31 * result + lastMsgState.hashCode()
		result = 31 * result + (roleInfo?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ChatUserInfo(roleId=$roleId, sort=$sort, addTime=$addTime, lastMessage=$lastMessage, lastMessageTime=$lastMessageTime, draft=$draft, unreadCount=$unreadCount, lastMsgState=$lastMsgState, roleInfo=$roleInfo)"
	}

}
