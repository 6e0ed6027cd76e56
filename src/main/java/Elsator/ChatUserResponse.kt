/*
 * Gson wrapper for the user_list array. Equality and hash pass straight to the list, so two
 * responses match only when their lists hold equal ChatUserInfo items in the same order.
 */
package Elsator

import com.google.gson.annotations.SerializedName

class ChatUserResponse(userList: List<ChatUserInfo> = arrayListOf()) {

    @SerializedName("user_list")
    val userList: List<ChatUserInfo> = userList

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ChatUserResponse) {
			return false
		}
		if (other.userList != userList) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return userList.hashCode()
	}

	override fun toString(): String {
		return "ChatUserResponse(userList=$userList)"
	}

}
