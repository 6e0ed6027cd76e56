/*
 * Plain stand-in for Firebase's FirebaseApp (Firebase is not served here, or needs a project config
 * and Google's servers): initializeApp only remembers that the app was set up. No configuration, no
 * network.
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
