/*
 * Plain stand-in for the AppsFlyer SDK's AppsFlyerLib (the real SDK reports to AppsFlyer's servers,
 * which are not reachable here). start answers as for an organic install: on the main looper the
 * conversion listener's onConversionDataSuccess gets {af_status=Organic, is_first_launch=...}.
 * logEvent keeps the events in memory and sends nothing.
 */
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<String> eventNames = new ArrayList<>();
    private AppsFlyerConversionListener conversionListener;
    private boolean started;
    private boolean debugLog;

    private AppsFlyerLib() {
    }

    @NonNull
    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    @NonNull
    public synchronized AppsFlyerLib init(@NonNull String devKey, @Nullable AppsFlyerConversionListener listener,
                                          @NonNull Context context) {
        this.conversionListener = listener;
        return this;
    }

    public synchronized void start(@NonNull Context context) {
        AppsFlyerConversionListener listener = conversionListener;
        boolean firstLaunch = !started;
        started = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            listener.onConversionDataSuccess(data);
        });
    }

    public synchronized void logEvent(@NonNull Context context, @NonNull String eventName,
                                      @Nullable Map<String, Object> eventValues) {
        eventNames.add(eventName);
    }
}
