/*
 * Inflates a layout whose root is a LinearLayout and wraps that root as a ViewBinding. Both
 * inflate overloads end in bind, which requires a child with id tv_text. If that child is absent,
 * bind throws NullPointerException with that id's full resource name.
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
import androidx.annotation.Nullable;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView != null) {
            // The root is cast without a type check, so a root view of any other type throws
            // ClassCastException here.
            return new WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text)));
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperJhtrcg6ActivityVuttjm12Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation itself never attaches, so the inflater returns the new layout root rather than
        // the parent. The parent is still passed so its layout parameters apply to the root.
        View inflate = layoutInflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_jhtrcg6_activity_vuttjm12, viewGroup, false);
        if (attachToParent) {
            // Although the parent is marked nullable, attachToParent true with a null parent makes
            // this call throw.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
