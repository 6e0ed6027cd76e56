/*
 * Wraps the root LinearLayout of one layout resource for retrieval through getRoot. The inflate
 * overloads create the view tree and send it to bind. bind insists on a TextView with id tv_text
 * inside the tree before it constructs the wrapper. bind can also be called directly on a view
 * tree that already exists.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView != null) {
            // The cast throws ClassCastException unless the view passed in is a LinearLayout, so
            // only trees with that root type are accepted.
            return new WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding(((LinearLayout)view), textView);
        }
        // Reached only when tv_text is absent. The id is looked up by name so the message says
        // which view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root comes back detached, and no parent supplies
        // its layout parameters.
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so it returns the inflated
        // root. The explicit addView below attaches it only when the caller asks.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_rmcbpl11, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRmcbpl11Binding.bind(view);
    }
}
