/* Plain stand-in for the Facebook SDK's callback manager: it only carries the login callback. */
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private FacebookCallback<com.facebook.login.LoginResult> loginCallback;

    /**
     * This always returns false and sends no result to the login callback, while the SDK's manager
     * hands the result to its registered callbacks.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public FacebookCallback<com.facebook.login.LoginResult> loginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(FacebookCallback<com.facebook.login.LoginResult> callback) {
        loginCallback = callback;
    }
}
