/*
 * Plain stand-in for the Play Install Referrer library's InstallReferrerClient. The library is
 * served, but it needs the Play Store's service, which is not here, so this stand-in answers
 * itself: startConnection reports OK on the main looper and getInstallReferrer gives an organic
 * Play referrer ("utm_source=google-play&utm_medium=organic"), or what a test set with
 * setInstallReferrerForTests. facebook-core calls it too (its own dependency is excluded).
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    public static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";

    private static volatile String referrerForTests = ORGANIC_REFERRER;

    /** For tests only: the referrer the next answers give; null goes back to the organic one. */
    public static void setInstallReferrerForTests(String referrer) {
        referrerForTests = referrer == null ? ORGANIC_REFERRER : referrer;
    }

    private boolean connected;

    private InstallReferrerClient() {
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public void startConnection(@NonNull InstallReferrerStateListener listener) {
        connected = true;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK));
    }

    public void endConnection() {
        connected = false;
    }

    @NonNull
    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("not connected: call startConnection first");
        }
        return new ReferrerDetails(referrerForTests);
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
