/*
 * Plain stand-in for the Play Install Referrer library's ReferrerDetails (the stand-in client is
 * used instead of the library; see InstallReferrerClient): the install referrer string.
 */
package com.android.installreferrer.api;

public final class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
