/*
 * Plain stand-in for the AppsFlyer SDK's AppsFlyerConversionListener (the stand-in AppsFlyerLib is
 * used instead of the SDK): the four conversion and attribution hooks.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
