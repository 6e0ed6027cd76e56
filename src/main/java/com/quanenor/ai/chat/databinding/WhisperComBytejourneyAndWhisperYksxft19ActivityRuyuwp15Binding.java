/*
 * Wraps the root LinearLayout of one inflated layout and returns it from getRoot. The inflate
 * overloads turn the layout resource into a view tree and delegate to bind. bind requires a
 * TextView with id tv_text below the root and otherwise throws NullPointerException. A tree
 * inflated by other code can go through bind as well.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Null here means the layout lacks tv_text, which happens for example when bind is handed
        // a view inflated from a different layout.
        if(textView == null) {
            // Resolving the id to its resource name makes the failure message name the missing
            // view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting view to LinearLayout throws ClassCastException if the root is any other type.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is attached to nothing.
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the inflated root, which is what
        // bind needs. The parent still provides layout parameters, and attaching happens
        // separately just below.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_ruyuwp15, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityRuyuwp15Binding.bind(view);
    }
}
