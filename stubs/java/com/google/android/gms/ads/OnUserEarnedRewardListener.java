/*
 * Plain stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (the SDK is not served
 * here): told by a shown stand-in rewarded ad that the user earned the reward.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
