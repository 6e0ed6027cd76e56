/*
 * Keeps the root LinearLayout of one inflated layout and hands it back from getRoot. Both inflate
 * overloads build the view tree from the layout resource and then pass it to bind. bind checks
 * that a TextView with id tv_text exists under the root before it builds the holder, and it also
 * accepts a tree that was inflated elsewhere.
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

public final class WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding bind(@NonNull View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // A null result means the tree has no tv_text view, for example when bind gets a view from
        // another layout. It fails here rather than returning a holder.
        if (textView == null) {
            // Converting the id back to its resource name makes the exception message name the
            // missing view instead of showing a bare integer.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding((LinearLayout)view, textView);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout parameters without adding the view to it.
        // The call then returns the inflated root and not parent, so bind always gets that root.
        View view = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yksxft19_activity_pdurje4, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return WhisperComBytejourneyAndWhisperYksxft19ActivityPdurje4Binding.bind(view);
    }
}
