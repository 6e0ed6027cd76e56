/*
 * Plain stand-in for the Google Mobile Ads SDK's banner AdView (the SDK is not served here): an
 * empty view that draws nothing. loadAd "loads" at once: on the main looper it calls the listener's
 * onAdLoaded, then onAdImpression, as a shown banner does. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

public final class AdView extends View {
    private AdSize adSize;
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }
}
