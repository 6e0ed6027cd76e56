/*
 * Plain stand-in for Google Play services' Task (Play services are not served here): an already
 * finished result, either a value or an exception.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    @Nullable
    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Nullable
    public <X extends Throwable> T getResult(@NonNull Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    @Nullable
    public Exception getException() {
        return exception;
    }
}
