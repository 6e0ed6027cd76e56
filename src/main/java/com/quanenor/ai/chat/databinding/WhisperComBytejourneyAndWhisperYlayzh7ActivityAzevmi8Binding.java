/*
 * Keeps the root LinearLayout of one layout resource and hands it back from getRoot. Both inflate
 * overloads inflate the resource and finish by calling bind on the root. bind confirms that a
 * TextView with id tv_text is present under the root and otherwise throws NullPointerException.
 * bind can also wrap a tree inflated by other code.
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

public final class WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Null here means the tree has no tv_text, for example a view from another layout passed
        // to bind.
        if(textView == null) {
            // The resource name replaces the raw id in the message so the missing view can be
            // found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only a LinearLayout root passes this cast, and any other type throws ClassCastException.
        return new WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding(((LinearLayout)view), textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding inflate(@NonNull LayoutInflater inflater) {
        return WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root, not parent, while parent
        // still provides layout parameters. If attachToParent is true, parent must be non-null
        // because addView is called on it below.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_ylayzh7_activity_azevmi8, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYlayzh7ActivityAzevmi8Binding.bind(view);
    }
}
