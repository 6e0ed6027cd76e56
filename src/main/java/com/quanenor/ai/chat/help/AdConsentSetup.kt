package com.quanenor.ai.chat.help

import consent.ConsentManager
import analytics.Analytics
import ads.AdRequest
import ads.AdScene
import privacy.ConsentDialog
import privacymodel.ConsentResult
import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.bribeza.base.app.BaseApplication

object AdConsentSetup {

    fun start(context: Activity) {
        // Consent is applied only from the dialog callback, after the user answers.
        ConsentDialog.show(context, null) { result -> applyConsent(context, result) }
    }

    private fun applyConsent(context: Activity, result: ConsentResult) {
        Analytics.logEvent("setup", ConsentManager.consentFor(context).hasConsent(), ConsentManager.consentFor(context).consentVersion())
        // Privacy flags are set before the cold-start preload and request, so the ad SDKs see them
        // first. Without consent, nothing is preloaded or requested.
        if (ConsentManager.consentFor(context).hasConsent()) {
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)

            AppLovinPrivacySettings.setHasUserConsent(true, context)
            AppLovinPrivacySettings.setDoNotSell(true, context)

            AdScene.preload(BaseApplication.appContext(), "ad_scene_cold_start")
            AdRequest.request(BaseApplication.appContext(), "ad_scenes_req_cold_start")
        }
    }
}
