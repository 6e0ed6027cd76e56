/*
 * Plain stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here): the
 * hooks a stand-in banner calls. Every hook does nothing unless overridden.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
