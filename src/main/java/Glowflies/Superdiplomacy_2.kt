package Glowflies

import Waistband.Ecderon_2
import ads.AdManager
import android.app.Activity

/** The rewarded-ad calls of Brilero.FullScreenAd, on ads.AdManager. */
object Superdiplomacy_2 {
    /** Whether a rewarded ad is loaded and ads are on. */
    fun Deradenitis(activity: Activity): Boolean = AdManager.hasRewardAdCache(activity)

    /** Shows the loaded rewarded ad for [scene]; [extra] is not used (the caller passes null). */
    fun Salem(activity: Activity, scene: String, extra: String?, callback: Ecderon_2) {
        AdManager.showRewardAd(activity, scene, callback)
    }
}
