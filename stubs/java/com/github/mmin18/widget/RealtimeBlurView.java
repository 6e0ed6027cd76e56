// A plain stand-in for com.github.mmin18:realtimeblurview (not served on Maven Central): a plain
// View that draws nothing and blurs nothing. Only what the app's layouts need.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
