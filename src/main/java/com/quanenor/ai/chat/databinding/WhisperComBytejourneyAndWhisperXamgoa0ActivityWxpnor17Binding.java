/*
 * Wraps an inflated layout whose root is a LinearLayout, returned by getRoot. Both inflate
 * overloads end in bind, which requires a child with ID tv_text and throws NullPointerException
 * naming that resource when it is absent.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding(
            @NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding bind(@NonNull View rootView) {
        // The cast to TextView throws ClassCastException if tv_text belongs to another widget
        // type, and the root cast further down likewise requires a LinearLayout.
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text));
        }
        return new WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding((LinearLayout) rootView, tvText);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperXamgoa0ActivityWxpnor17Binding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false lets the inflater derive the root's layout params from
        // it without attaching; attaching happens below, where a null parent with attachToParent
        // true throws.
        View root = layoutInflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_xamgoa0_activity_wxpnor17, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
