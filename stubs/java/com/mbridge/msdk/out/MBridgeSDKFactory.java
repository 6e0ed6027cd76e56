/*
 * Plain stand-in for the Mintegral (MBridge) SDK's factory (the SDK is not served here): it hands
 * out one shared stand-in SDK object.
 */
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
