/*
 * Keeps the root LinearLayout of one layout resource and returns it from getRoot. The inflate
 * overloads inflate the resource and route the result through bind. bind verifies that a TextView
 * with id tv_text sits under the root and throws NullPointerException if it does not. bind also
 * wraps a view tree that was inflated elsewhere.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        // The TextView cast assumes this id belongs to a TextView. A different widget carrying the
        // id causes a ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView == null) {
            // Building the message from the resource name shows which view is missing instead of a
            // bare number.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The view passed to bind must be a LinearLayout, because this cast throws
        // ClassCastException otherwise.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false gives back the inflated root instead of parent while still letting
        // parent set its layout parameters. The attach request is honoured separately just after
        // this call.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_tanndf5, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityTanndf5Binding.bind(view);
    }
}
