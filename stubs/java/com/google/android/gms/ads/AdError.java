/*
 * Plain stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served here): a code and
 * a message. The stand-in ads never fail, so none is made by them.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
