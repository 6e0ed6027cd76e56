/*
 * Plain stand-in for the Google Mobile Ads SDK's AdActivity (the SDK is not served here): the
 * activity a real full-screen ad runs in. The stand-in ads show nothing, so it is never started;
 * the app only checks whether the top activity is one.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
