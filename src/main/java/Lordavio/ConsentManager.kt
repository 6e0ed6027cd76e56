/*
 * Wraps the User Messaging Platform consent flow in a process-wide singleton. gatherConsent first
 * requests a consent info update. On success it loads and shows the consent form only if the SDK
 * requires one. Both outcomes end in a call to the listener with the resulting FormError, if any.
 * canRequestAds and isPrivacyOptionsRequired read the same ConsentInformation, so their answers
 * reflect the last completed update.
 */
package Lordavio

import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.FormError
import com.google.android.ump.ConsentRequestParameters

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation

class ConsentManager private constructor(context: Context) {
    /**
     * Obtained from the context passed to the first getInstance call; contexts passed later are
     * ignored.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun onComplete(formError: FormError?)
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from building separate
            // instances.
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
        }
    }

    fun gatherConsent(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener,
        consentTestDeviceHashedId: String?
    ) {

        val paramsBuilder = ConsentRequestParameters.Builder()
        // A null or blank hashed id gives a normal request marked as not under the age of consent;
        // any other value applies debug settings for that test device instead.
        if (consentTestDeviceHashedId.isNullOrBlank()) {
            paramsBuilder.setTagForUnderAgeOfConsent(false)
        } else {
            // Debug settings for the given test device
            val debugSettings = com.google.android.ump.ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .addTestDeviceHashedId(consentTestDeviceHashedId)
                .build()
            paramsBuilder.setConsentDebugSettings(debugSettings)
        }
        val params = paramsBuilder.build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                loadAndShowForm(activity, listener)
            },
            {  formError ->
                // Handle the error.
                notifyCompletion(listener, formError)
            })
    }

    private fun loadAndShowForm(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener
    ) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            // Consent has been gathered.
            notifyFormDismissed(listener, formError)
        }
    }

    private fun notifyFormDismissed(
        listener: OnConsentGatheringCompleteListener,
        formError: FormError?
    ) {
        // Notify the dismissal of the consent form
        listener.onComplete(formError)
    }

    private fun notifyCompletion(
        listener: OnConsentGatheringCompleteListener,
        formError: FormError?
    ) {
        // Notify when fetching consent information fails
        listener.onComplete(formError)
    }

    // Can request ads.
    fun canRequestAds(): Boolean {
       return consentInformation.canRequestAds()
    }

    // Check if a privacy options entry point is required.
    fun isPrivacyOptionsRequired(): Boolean {
        // Only the REQUIRED status returns true; any other status gives false.
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

}
