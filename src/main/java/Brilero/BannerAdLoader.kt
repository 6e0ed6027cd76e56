/*
 * Fills a container with a freshly built smart banner for the given unit ID, or hides the
 * container when Uromancy_2.Underbaking() returns false. After that check passes,
 * AdUnitSwitch.Superdiplomacy must also accept the unit ID. The load request starts before the
 * view is attached, so the banner appears in the container once loading completes.
 */
package Brilero

import Equilateral.Uromancy_2
import Monocarbonic.Conductance_2 as AdUnitSwitch
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.bribeza.base.app.BaseApplication

object BannerAdLoader {
    fun loadBanner(
        viewGroup: ViewGroup,
        adScenes: String,
        adUnitId: String,
        adUnitName: String
    ) {
        // When this check fails, the container is collapsed with GONE so it leaves no empty space.
        if (!Uromancy_2.Underbaking()) {
            viewGroup.apply {
                visibility = View.GONE
            }
            return
        }
        val context = BaseApplication.appContext
        val adView = AdView(context)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = adUnitId
        val bannerId = adView.adUnitId
        // If this second check fails, the method returns without touching the container, unlike
        // the check above, which hides it.
        if (!AdUnitSwitch.Superdiplomacy(bannerId)) return

        val adListener: AdListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                System.currentTimeMillis()
            }
        }
        adView.setAdListener(adListener)
        val adRequest =
            AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // addView throws IllegalStateException for a view that already has a parent, so any
        // existing parent is detached first.
        if (adView.parent != null) {
            val viewParent = adView.parent as ViewGroup
            viewParent.removeView(adView)
        }
        // Clearing the container first means repeated calls for the same container leave only the
        // newest banner in it.
        viewGroup.removeAllViews()
        viewGroup.addView(adView)
        viewGroup.apply {
            visibility = View.VISIBLE
        }


    }
}
