/*
 * Plain stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not served here): only the
 * smart banner size that the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize("smart_banner");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
