/*
 * Read-only Gson result that reports whether an action, given as an int code, succeeded for the
 * role named by roleId.
 */
package Elsator

import com.google.gson.annotations.SerializedName

class RoleActionVo(roleId: String = "", success: Boolean = false, action: Int = 0) {

	@SerializedName("role_id")
	val roleId: String = roleId

	@SerializedName("success")
	val success: Boolean = success

	@SerializedName("action")
	val action: Int = action

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RoleActionVo) {
			return false
		}
		if (other.roleId != roleId) {
			return false
		}
		if (other.success != success) {
			return false
		}
		if (other.action != action) {
			return false
		}
		return true
	}

	/**
	 * Example: roleId "" hashes to 0, success true gives 31*0+1 = 1, and action 3 gives 31*1+3 =
	 * 34.
	 */
	override fun hashCode(): Int {
		var result = roleId.hashCode()
		result = 31 * result + (if (success) 1 else 0)
		result = 31 * result + action
		return result
	}

	override fun toString(): String {
		return "RoleActionVo(roleId=$roleId, success=$success, action=$action)"
	}

}
