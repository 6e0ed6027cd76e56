/*
 * Plain stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served here):
 * initialize does nothing, as the stand-in ads need no setup. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
    }
}
