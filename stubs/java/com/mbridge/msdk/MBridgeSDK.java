/*
 * Plain stand-in for the Mintegral (MBridge) SDK object that MBridgeSDKFactory hands out (the SDK
 * is not served here): it keeps the do-not-track flag the app sets.
 */
package com.mbridge.msdk;

public final class MBridgeSDK {
    private volatile boolean doNotTrack;

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
