/*
 * Plain stand-in for Google Sign-In's GoogleSignIn (Play services are not served here). Any
 * returned result Intent gives a signed-in account: "user@example.com" (or the address a test set
 * with setAccountEmailForTests) with the id token "stub-google-token-<email>". No result (null
 * data) gives a failed Task with ApiException 12501, the cancelled sign-in. No network.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final String DEFAULT_EMAIL = "user@example.com";
    private static volatile String emailForTests = DEFAULT_EMAIL;

    private GoogleSignIn() {
    }

    /** For tests only: the address of the account handed back; null goes back to the default. */
    public static void setAccountEmailForTests(@Nullable String email) {
        emailForTests = email == null ? DEFAULT_EMAIL : email;
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(12501, "sign-in cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(emailForTests));
    }
}
