/*
 * Starts the consent flow on an activity. When it finishes, logs the result and, if ads may be
 * requested, sets privacy flags on the MBridge and AppLovin SDKs and preloads two cold-start ad
 * scenes.
 */
package com.quanenor.ai.chat.help

import Lordavio.ConsentManager
import Evtario.AppEvents
import ads.AdManager
import com.google.android.ump.FormError
import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.bribeza.base.app.BaseApplication

object AdConsentSetup {

    fun start(context: Activity) {
        ConsentManager.getInstance(context).gatherConsent(context, { result -> applyConsent(context, result) }, null)
    }

    private fun applyConsent(context: Activity, result: FormError?) {
        AppEvents.logGdpr("setup", ConsentManager.getInstance(context).canRequestAds(), ConsentManager.getInstance(context).isPrivacyOptionsRequired())
        // The SDK flags and preloads happen only when ConsentManager reports that ads may be
        // requested. Otherwise this callback only logs.
        if (ConsentManager.getInstance(context).canRequestAds()) {
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)

            AppLovinPrivacySettings.setHasUserConsent(true, context)
            AppLovinPrivacySettings.setDoNotSell(true, context)

            AdManager.preload(BaseApplication.appContext, "ad_scene_cold_start")
            AdManager.preload(BaseApplication.appContext, "ad_scenes_req_cold_start")
        }
    }
}
