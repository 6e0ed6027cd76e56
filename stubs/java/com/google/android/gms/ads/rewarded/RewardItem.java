/*
 * Plain stand-in for the Google Mobile Ads SDK's RewardItem (the SDK is not served here): the
 * reward a stand-in rewarded ad hands over. The app does not read its amount or type.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
