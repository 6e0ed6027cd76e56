/*
 * Gson wrapper for a string-keyed map of RoleConfigItem. The default linkedMapOf keeps insertion
 * order, but equality compares entries without regard to order.
 */
package Elsator

import com.google.gson.annotations.SerializedName

class RoleConfigVo(data: MutableMap<String, RoleConfigItem> = linkedMapOf()) {
    @SerializedName("data")
    val data: MutableMap<String, RoleConfigItem> = data

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is RoleConfigVo) {
			return false
		}
		if (other.data != data) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return data.hashCode()
	}

	override fun toString(): String {
		return "RoleConfigVo(data=$data)"
	}

}
