/*
 * Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM is not served here):
 * a Service with the two hooks FCM calls, each doing nothing unless overridden. Nothing delivers
 * messages or tokens to it but the app's own code and tests.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
