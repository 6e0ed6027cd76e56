/*
 * Plain stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the SDK is not served
 * here): the hooks a full-screen stand-in ad calls while it "shows". Every hook does nothing
 * unless overridden.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
