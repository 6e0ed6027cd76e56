/*
 * Wraps the root LinearLayout of one layout resource and returns it from getRoot. The inflate
 * overloads create the view tree from that resource and then hand it to bind. bind checks for a
 * TextView with id tv_text under the root and throws if it is missing. bind can also be applied
 * directly to an existing tree.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        // The TextView cast assumes that whatever carries this id is a TextView. Any other widget
        // type causes a ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView != null) {
            // The view must be a LinearLayout, because this cast throws ClassCastException for any
            // other root type.
            return new WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding(((LinearLayout)view), textView);
        }
        // Only the missing-view case reaches here. The id is translated to its name so the message
        // identifies the view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so that the inflater returns the inflated
        // root instead of parent. parent only contributes layout parameters, and attaching is left
        // to the check below.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_sixoam12, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySixoam12Binding.bind(view);
    }
}
