/*
 * Pairs a tag with its list of RoleItem, storing the constructor parameter list as roleList. Two
 * instances are equal only with the same tag and equal lists in the same order.
 */
package Elsator

import com.quanenor.ai.chat.data.response.RoleItem

class TagRoleListVo(tag: String = "", list: List<RoleItem> = arrayListOf()) {

    val tag: String = tag
    val roleList: List<RoleItem> = list

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TagRoleListVo) {
			return false
		}
		if (other.tag != tag) {
			return false
		}
		if (other.roleList != roleList) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = tag.hashCode()
		result = 31 * result + roleList.hashCode()
		return result
	}

	override fun toString(): String {
		return "TagRoleListVo(tag=$tag, roleList=$roleList)"
	}

}
