/*
 * Keeps the root LinearLayout of one layout resource and returns it through getRoot. Both inflate
 * overloads inflate the resource and then call bind on the result. bind verifies that a TextView
 * with id tv_text is present under the root before it creates the holder. bind can also wrap a
 * tree that was inflated earlier.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // When findChildViewById finds nothing, the tree was not built from the matching layout,
        // or the layout has no tv_text.
        if(textView == null) {
            // The resource name rather than the raw integer id goes into the exception so the
            // missing view can be identified.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view, so the inflated root is returned. The
        // parent still provides layout parameters, and addView attaches the root only on request.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_sfnvja0, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivitySfnvja0Binding.bind(view);
    }
}
