package Brilero

import Equilateral.Uromancy_2
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private var loadTime: Long = 0
    private val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    private val TAG = "AppOpenAdManager"

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // An ad counts only within 4 hours of loading. An older one is treated as absent though
        // the reference is kept.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: loaded at 1,000,000 ms and checked at 15,400,000 ms gives 14,400,000 ms,
        // exactly 4 × 3,600,000, so the ad is stale.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }


	
    /** Request an ad. */
    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        if (!Uromancy_2.Underbaking()) {
            return
        }

        // Set before the asynchronous load so repeat calls return early until a callback clears
        // it.
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the ad if one isn't already showing.
     *
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener?) {
        if (!Uromancy_2.Underbaking()) {
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            // Notify at once so the caller is not left waiting when nothing can be shown.
            onShowAdCompleteListener?.onShowAdComplete()

            loadAd(activity)

            return
        }
        // Dismissal and show failure both clear the ad and isShowingAd, notify the listener, then
        // start the next load.
        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener?.onShowAdComplete()
                loadAd(activity)

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener?.onShowAdComplete()

                loadAd(activity)

            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
            }
        })
        // Set before show so a second call while the ad is on screen returns early.
        isShowingAd = true

        appOpenAd?.show(activity)



    }

}
