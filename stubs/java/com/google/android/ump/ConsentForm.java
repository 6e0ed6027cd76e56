/*
 * Plain stand-in for the User Messaging Platform's ConsentForm (the consent SDK is not served
 * here): only the listener told when a consent form is done.
 */
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
