/*
 * Wraps the root LinearLayout of one layout resource so getRoot can return it. The inflate
 * overloads build the tree from the resource and hand the root to bind. bind requires a TextView
 * with id tv_text below that root before it constructs the wrapper. bind can also be used directly
 * on an existing tree.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        // The cast assumes the view with this id is a TextView. Another widget type under this id
        // throws ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView == null) {
            // The id is resolved to a name so the exception states which view is missing.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the inflated root, which bind
        // needs, while parent supplies layout parameters. The caller's attach request is handled
        // by the addView below.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_zmnhzj9, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityZmnhzj9Binding.bind(view);
    }
}
