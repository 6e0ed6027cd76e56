package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName

/** User-attribute settings: the utm-source keywords that count as a Play (organic) install. */
class UserAttributesConfig(
    @SerializedName("gp_utm_source") var gpUtmSource: List<String> = emptyList(),
)
