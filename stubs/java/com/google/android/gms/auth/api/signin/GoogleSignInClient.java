/*
 * Plain stand-in for Google Sign-In's GoogleSignInClient (Play services are not served here). The
 * sign-in intent shows nothing and no activity answers it: whoever stands for the user (a test)
 * hands a result Intent back to the activity, and GoogleSignIn.getSignedInAccountFromIntent turns
 * it into the stand-in account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
