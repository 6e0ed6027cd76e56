/*
 * Plain stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served here): an empty
 * request that the stand-in ads accept.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
