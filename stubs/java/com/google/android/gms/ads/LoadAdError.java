/*
 * Plain stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served here): the
 * error of a failed load. The stand-in ads always load, so none is made by them.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
