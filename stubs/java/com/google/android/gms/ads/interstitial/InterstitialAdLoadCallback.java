/*
 * Plain stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is not served
 * here): told when a stand-in interstitial has loaded. Every hook does nothing unless overridden.
 */
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
