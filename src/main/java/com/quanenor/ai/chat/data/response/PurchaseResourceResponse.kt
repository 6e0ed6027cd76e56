/*
 * Groups purchase resources under four JSON keys, each nullable, so callers must handle any
 * section that is missing from the response.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName

data class PurchaseResourceResponse(
    @SerializedName("app_open")
    var appOpen: PurchaseResource? = null,
    @SerializedName("role_customize")
    var roleCustomize: PurchaseResource? = null,
    @SerializedName("role_unlock")
    var roleUnlock: PurchaseResource? = null,
    @SerializedName("default")
    var default: PurchaseResource? = null
)
