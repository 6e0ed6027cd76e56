/*
 * Plain stand-in for the User Messaging Platform's FormError (the consent SDK is not served here):
 * a code and a message. The stand-in never fails, so it never makes one.
 */
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
