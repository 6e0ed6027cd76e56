/*
 * Holds channel, utm attribution, user, token, locale, signature and review-flag values that Gson
 * writes under the snake_case keys named in each SerializedName.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson keeps the
 * empty or false default for any key missing from parsed JSON.
 */
data class ChatRequestExtraParams(
    @SerializedName("cnl") var cnl: String = "",
    @SerializedName("pcnl") var pCnl: String = "",
    @SerializedName("utm_source") var utmSource: String = "",
    @SerializedName("utm_content") var utmContent: String = "",
    @SerializedName("utm_medium") var utmMedium: String = "",
    @SerializedName("utm_medium_name") var utmMediumName: String = "",
    @SerializedName("utm_campaign") var utmCampaign: String = "",
    @SerializedName("utm_creative_id") var utmCreativeId: String = "",
    @SerializedName("utm_country") var utmCountry: String = "",
    @SerializedName("uid") var uid: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("locale") var locale: String = "",
    @SerializedName("apk_signature") var apkSignature: String = "",
    @SerializedName("is_under_review") var isUnderReview: Boolean = false,
)
