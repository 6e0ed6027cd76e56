/* Plain stand-in for the Facebook SDK's entry (Facebook's servers can't be reached here): nothing to set up. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
