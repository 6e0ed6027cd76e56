/*
 * Plain stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (the SDK is not served
 * here): told when a stand-in rewarded ad has loaded. Every hook does nothing unless overridden.
 */
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
