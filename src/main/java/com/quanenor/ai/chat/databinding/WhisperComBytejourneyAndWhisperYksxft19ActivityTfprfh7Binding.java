/*
 * Wraps the root LinearLayout of one layout resource and returns it through getRoot. Both inflate
 * overloads inflate that resource and end in bind. bind demands a TextView with id tv_text under
 * the root before it creates the wrapper. bind can also be called on a tree that was inflated by
 * other code.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // A null result shows the tree lacks tv_text, for example when it was inflated from
        // another layout.
        if(textView == null) {
            // The failure message uses the resource name so the missing view is named rather than
            // shown as an integer.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting to LinearLayout throws ClassCastException whenever the root has a different
        // type.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with no parent and false, so the root it returns is detached.
        return WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root that bind needs, and
        // parent only supplies layout parameters. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_tfprfh7, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityTfprfh7Binding.bind(view);
    }
}
