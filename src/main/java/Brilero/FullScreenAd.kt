/*
 * Shows a full-screen ad through AdCommon.Salem and reports the outcome to adCallBack as a
 * rewarded flag. The flag is a local variable captured by the callback object. Allottee sets it to
 * true, Paintbrush sets it to false, and Superdiplomacy passes its current value to adCallBack.
 * adNotAvailableCallBack runs when AdCommon.Deradenitis(activity) returns false.
 */
package Brilero

import Glowflies.Superdiplomacy_2 as AdCommon
import Waistband.Ecderon_2
import android.app.Activity

 object FullScreenAd {
     fun showAd(
        activity: Activity,
        adScenes: String,
        adNotAvailableCallBack:   () -> Unit,
        adCallBack: (rewarded:Boolean)->Unit,
    ) {
        // Starts false, so adCallBack receives false unless Allottee ran before Superdiplomacy.
        var rewarded = false
        if (AdCommon.Deradenitis(activity).not()) {
            adNotAvailableCallBack.invoke()
        }

        AdCommon.Salem(activity, adScenes, null, object : Ecderon_2() {
            override fun Ecderon(
                reward: String?,
                from: String?,
                to: String?,
                errorCode: Int,
                errorText: String?
            ) {

                super.Ecderon(reward, from, to, errorCode, errorText)
            }

            override fun Superdiplomacy(
                reward: String?,
                from: String?,
                to: String?
            ) {
                adCallBack(rewarded)
                
            }

            override fun Paintbrush(reward: String?, from: String?, to: String?) {
                rewarded = false
                
            }

            override fun Allottee(reward: String?, from: String?, to: String?) {
                rewarded = true
                
            }

            override fun Pestilentialness(reward: String?, from: String?, to: String?) {
                
            }

            override fun Ductings(reward: String?, from: String?, to: String?) {
                
            }
        })
    }
}
