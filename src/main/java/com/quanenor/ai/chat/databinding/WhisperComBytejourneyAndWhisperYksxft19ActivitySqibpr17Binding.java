/*
 * Holds the root LinearLayout of one inflated layout for callers that read it through getRoot.
 * Each inflate overload builds the tree from the layout resource and then calls bind. bind
 * requires a TextView with id tv_text below the root before it constructs the holder, and it
 * throws NullPointerException otherwise. An already inflated tree can be passed to bind directly.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Null means no tv_text exists in this tree, which is typical when the view came from a
        // different layout.
        if(textView == null) {
            // The id is resolved to its resource name so that the exception message points at the
            // missing view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This cast throws ClassCastException unless the root passed in is a LinearLayout.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding inflate(@NonNull LayoutInflater inflater) {
        // Using a null parent and false returns a detached root that has no parent-derived layout
        // parameters.
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeping attachToParent false means the inflater returns the inflated root and not
        // parent, which bind requires. The root is then added to parent below only on request.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_sqibpr17, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySqibpr17Binding.bind(view);
    }
}
