/*
 * Plain stand-in for the Google Mobile Ads SDK's AppOpenAd (the SDK is not served here). load
 * "loads" at once: the callback's onAdLoaded gets an ad on the main looper. show does nothing
 * visible: on the main looper it calls the FullScreenContentCallback in the SDK's order, showed,
 * impression, then dismissed. No network.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        AppOpenAd ad = new AppOpenAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(@NonNull Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(@NonNull AppOpenAd ad) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }
}
