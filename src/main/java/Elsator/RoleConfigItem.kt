package Elsator

import com.google.gson.annotations.SerializedName

/** One role's chat background: a role image with its animation, or a photo the user picked. */
class RoleConfigItem(
    @SerializedName("image_url") var imageUrl: String = "",
    @SerializedName("animation_url") var animationUrl: String = "",
    @SerializedName("user_select_path") var userSelectPath: String = "",
    @SerializedName("is_vip") var isVip: Boolean = false
)
