package Elsator

/**
 * 背景图优先级：用户自定义 user_set_background > role_avatar
 */
fun RoleAvatarVo.effectiveBackground(): String =
    userSetBackground.ifEmpty { roleAvatar }
