package adcallback

/**
 * Hooks of one shown full-screen ad (ads.AdManager.showAd). Each gets the ad's scene, its type and
 * its unit id.
 */
interface AdShowCallback {
    fun onAdShow(source: String?, type: String?, id: String?)

    /** Also called at once when no ad could be shown, so the caller goes on. */
    fun onAdClosed(source: String?, type: String?, id: String?)

    fun onAdClick(source: String?, type: String?, id: String?)
}
