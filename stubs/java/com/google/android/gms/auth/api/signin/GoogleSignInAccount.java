/*
 * Plain stand-in for Google Sign-In's GoogleSignInAccount (Play services are not served here): an
 * e-mail address with an id token "stub-google-token-<email>".
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getIdToken() {
        return "stub-google-token-" + email;
    }
}
