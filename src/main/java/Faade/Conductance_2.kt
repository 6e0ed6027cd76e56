package Faade

import adcallback.AdShowCallback
import ads.AdManager
import android.app.Activity

/** The scene ads of the chat screen (closing and entering a chat), on ads.AdManager. */
object Conductance_2 {
    fun closeScene(activity: Activity, scene: String, callback: AdShowCallback?) =
        AdManager.showAd(activity, scene, callback)

    fun showScene(activity: Activity, scene: String) = AdManager.showAd(activity, scene, null)
}
