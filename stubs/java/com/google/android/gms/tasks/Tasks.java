/*
 * Plain stand-in for Google Play services' Tasks (Play services are not served here): makes
 * already finished Tasks.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Tasks {
    private Tasks() {
    }

    @NonNull
    public static <T> Task<T> forResult(@Nullable T result) {
        return new Task<>(result, null);
    }

    @NonNull
    public static <T> Task<T> forException(@NonNull Exception exception) {
        return new Task<>(null, exception);
    }
}
