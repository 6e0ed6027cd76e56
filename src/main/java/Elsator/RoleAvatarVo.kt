/*
 * Gson model of a role's visual assets: avatar image, animation, the viewer's vip flag and a
 * user-set background. effectiveBackground picks which image to show.
 */
package Elsator

import com.google.gson.annotations.SerializedName

class RoleAvatarVo(roleAvatar: String = "",
                   roleAnimation: String = "",
                   isVip: Boolean = false,
                   userSetBackground: String = "",
                   ) {

	/**
	 * 背景图优先级：用户自定义 user_set_background > role_avatar
	 */
	@SerializedName("role_avatar")
	val roleAvatar: String = roleAvatar

	/**
	 * roleAnimation and isVip are vars, so they can change after parsing. Both take part in equals
	 * and hashCode.
	 */
	@SerializedName("role_animation")
	var roleAnimation: String = roleAnimation

	/**
	 * 当前用户是否vip
	 */
	@SerializedName("is_vip")
	var isVip: Boolean = isVip

	/**
	 * 用户自定义背景
	 */
	@SerializedName("user_set_background")
	val userSetBackground: String = userSetBackground

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is RoleAvatarVo) {
			return false
		}
		if (other.roleAvatar != roleAvatar) {
			return false
		}
		if (other.roleAnimation != roleAnimation) {
			return false
		}
		if (other.isVip != isVip) {
			return false
		}
		if (other.userSetBackground != userSetBackground) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = roleAvatar.hashCode()
		result = 31 * result + roleAnimation.hashCode()
		result = 31 * result + (if (isVip) 1 else 0)
		result = 31 * result + userSetBackground.hashCode()
		return result
	}

	/**
	 * Labels the first two fields by their JSON keys role_avatar and role_animation, not by their
	 * property names.
	 */
	override fun toString(): String {
		return "RoleAvatarVo(role_avatar=$roleAvatar, role_animation=$roleAnimation, isVip=$isVip, userSetBackground=$userSetBackground)"
	}

}
