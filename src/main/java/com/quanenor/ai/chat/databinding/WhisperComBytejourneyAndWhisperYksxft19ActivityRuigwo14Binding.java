/*
 * Holds the root LinearLayout of one layout resource and exposes it through getRoot. Each inflate
 * overload inflates that resource and finishes in bind. bind looks for a TextView with id tv_text
 * beneath the given view and throws if it is absent. A caller that already has the view tree can
 * call bind directly and skip the inflate overloads.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        // The cast to TextView assumes that the view with this id is a TextView. If it is some
        // other widget, a ClassCastException is thrown.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView != null) {
            // view must itself be a LinearLayout, or this cast throws ClassCastException.
            return new WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding(((LinearLayout)view), textView);
        }
        // The resource name turns a numeric id into a readable name for the exception message when
        // tv_text is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so it can supply layout parameters. With attachToParent fixed at
        // false, the inflater returns the inflated root and not parent, so bind receives the right
        // view.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_ruigwo14, parent, false);
        // When the caller asks to attach, parent must not be null here, because addView is called
        // on it.
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRuigwo14Binding.bind(view);
    }
}
