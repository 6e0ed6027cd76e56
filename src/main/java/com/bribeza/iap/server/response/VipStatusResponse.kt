package com.bribeza.iap.server.response

import com.google.gson.annotations.SerializedName

/** The server's VIP state for this user (`/api/v1/vip/status`, and the data of `/pay/gp`). */
class VipStatusResponse(@SerializedName("is_vip") var vip: Boolean = false) {
    fun isVip() = vip
}
