/*
 * Plain stand-in for Facebook Login (Facebook's servers can't be reached here): a login signs in
 * at once, on the main thread, as the stand-in user and hands back a token made from that user,
 * which the app then sends to its own server. Tests may change the user or make the next login a
 * cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private CallbackManager callbackManager;
    private String userName = "Facebook User";
    private String userEmail = "facebook.user@example.com";
    private boolean cancelNext;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        manager.setLoginCallback(callback);
        callbackManager = manager;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager manager = callbackManager;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager == null || manager.loginCallback() == null) {
                return;
            }
            if (cancelNext) {
                cancelNext = false;
                manager.loginCallback().onCancel();
                return;
            }
            String userId = Integer.toHexString(userEmail.hashCode());
            manager.loginCallback().onSuccess(
                    new LoginResult(new AccessToken("stub-facebook-token-" + userEmail, userId)));
        });
    }

    public String userName() {
        return userName;
    }

    public String userEmail() {
        return userEmail;
    }

    /** For tests only: the account the next logins sign in as. */
    public void setUserForTests(String name, String email) {
        userName = name;
        userEmail = email;
    }

    /** For tests only: the next login ends as cancelled by the user. */
    public void cancelNextForTests() {
        cancelNext = true;
    }
}
