/*
 * Inflates a layout resource and wraps its root LinearLayout in a ViewBinding once the tree is
 * shown to hold a TextView with id tv_text. Both inflate overloads end in bind, which does the
 * lookup and throws when that view is absent.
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

public final class WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is created detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params here, while attaching to it is done by hand
        // below.
        View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zrvyym12_activity_zyuxmb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text;
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            // Turns the numeric id into its resource name so the exception message is readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException when the given root is not a LinearLayout.
        return new WhisperComBytejourneyAndWhisperZrvyym12ActivityZyuxmb1Binding((LinearLayout) rootView, tvText);
    }
}
