/*
 * Plain stand-in for the Play Install Referrer library's InstallReferrerStateListener (the stand-in
 * client is used instead of the library; see InstallReferrerClient): told how the connection went.
 */
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
