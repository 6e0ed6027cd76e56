/*
 * Wraps a layout whose root is a LinearLayout and which must carry a TextView with id tv_text. The
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then call bind, which builds the wrapper if the TextView exists and throws if it does not.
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

public final class WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only supplies layout params. Attachment
    // happens in the addView below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_ywythn13_activity_tqwyca0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding bind(
      @NonNull View rootView) {
    int id;
    // If findChildViewById returns null, control leaves this block with id still set to the
    // missing id.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WhisperComBytejourneyAndWhisperYwythn13ActivityTqwyca0Binding((LinearLayout) rootView,
          tvText);
    }
    // The id is resolved to its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
