package ads

import Equilateral.Uromancy_2
import Waistband.Ecderon_2
import adcallback.AdShowCallback
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The app's full-screen ads on AdMob: one interstitial and one rewarded ad are kept loaded and
 * shown for the scene that asks. A shown ad is used up; the next preload or request loads another.
 * While the ad switch (Equilateral.Uromancy_2, off for VIP users) is off, nothing loads or shows.
 * Called on the main thread.
 */
object AdManager {
    private const val INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private const val REWARDED_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private const val TYPE_INTERSTITIAL = "interstitial"
    private const val TYPE_REWARDED = "rewarded"
    private const val ERROR_NO_AD = -1

    private var interstitialAd: InterstitialAd? = null
    private var interstitialLoading = false
    private var rewardedAd: RewardedAd? = null
    private var rewardedLoading = false

    fun init(context: Context) {
        MobileAds.initialize(context)
    }

    /** Loads an interstitial for [scene] unless one is loaded or loading. */
    fun preload(context: Context, scene: String) {
        if (!Uromancy_2.Underbaking() || interstitialAd != null || interstitialLoading) return
        interstitialLoading = true
        InterstitialAd.load(context, INTERSTITIAL_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@AdManager.interstitialAd = interstitialAd
                    interstitialLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialLoading = false
                }
            })
    }

    fun isAdReady(context: Context): Boolean = Uromancy_2.Underbaking() && interstitialAd != null

    /**
     * Shows the loaded interstitial for [scene]. Without one (or with ads off) [callback] is told
     * closed at once and a load starts, as the app-open ad does.
     */
    fun showAd(activity: Activity, scene: String, callback: AdShowCallback?) {
        val ad = interstitialAd
        if (!Uromancy_2.Underbaking() || ad == null) {
            callback?.onAdClosed(scene, TYPE_INTERSTITIAL, INTERSTITIAL_UNIT_ID)
            preload(activity, scene)
            return
        }
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                callback?.onAdShow(scene, TYPE_INTERSTITIAL, INTERSTITIAL_UNIT_ID)
            }

            override fun onAdDismissedFullScreenContent() {
                callback?.onAdClosed(scene, TYPE_INTERSTITIAL, INTERSTITIAL_UNIT_ID)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback?.onAdClosed(scene, TYPE_INTERSTITIAL, INTERSTITIAL_UNIT_ID)
            }
        })
        ad.show(activity)
    }

    /** The paywall's form: the scene is given by its number. */
    fun showAd(activity: Activity, scene: Int) = showAd(activity, scene.toString(), null)

    /** Loads a rewarded ad for [scene] unless one is loaded or loading. */
    fun requestRewardAd(context: Context, scene: String) {
        if (!Uromancy_2.Underbaking() || rewardedAd != null || rewardedLoading) return
        rewardedLoading = true
        RewardedAd.load(context, REWARDED_UNIT_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@AdManager.rewardedAd = rewardedAd
                    rewardedLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedLoading = false
                }
            })
    }

    fun hasRewardAdCache(context: Context): Boolean = Uromancy_2.Underbaking() && rewardedAd != null

    /**
     * Shows the loaded rewarded ad for [scene] and reports it to [callback] in the ad's order. Without
     * one (or with ads off) [callback] gets the error hook and a load starts.
     */
    fun showRewardAd(activity: Activity, scene: String, callback: Ecderon_2) {
        val ad = rewardedAd
        if (!Uromancy_2.Underbaking() || ad == null) {
            callback.Ecderon(scene, TYPE_REWARDED, REWARDED_UNIT_ID, ERROR_NO_AD, "no rewarded ad loaded")
            requestRewardAd(activity, scene)
            return
        }
        rewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                callback.Paintbrush(scene, TYPE_REWARDED, REWARDED_UNIT_ID)
            }

            override fun onAdImpression() {
                callback.Pestilentialness(scene, TYPE_REWARDED, REWARDED_UNIT_ID)
            }

            override fun onAdDismissedFullScreenContent() {
                callback.Superdiplomacy(scene, TYPE_REWARDED, REWARDED_UNIT_ID)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback.Ecderon(scene, TYPE_REWARDED, REWARDED_UNIT_ID, adError.code, adError.message)
            }
        })
        ad.show(activity) { callback.Allottee(scene, TYPE_REWARDED, REWARDED_UNIT_ID) }
    }
}
