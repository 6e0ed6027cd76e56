/*
 * Holds the root LinearLayout of one inflated layout and returns it from getRoot. Each inflate
 * overload turns the layout resource into views and passes the root to bind. bind checks that a
 * TextView with id tv_text exists below the root and throws NullPointerException if it does not.
 * bind can also wrap a tree that already exists.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // No match means the given tree does not contain tv_text, such as a view built from
        // another layout.
        if(textView == null) {
            // Converting the id to its resource name puts a readable view name into the exception.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if view is not a LinearLayout.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false passed here, the inflater returns the inflated root and not parent, while
        // parent still shapes its layout parameters. Attaching to parent happens below, and only
        // when requested.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_wluhdg6, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityWluhdg6Binding.bind(view);
    }
}
