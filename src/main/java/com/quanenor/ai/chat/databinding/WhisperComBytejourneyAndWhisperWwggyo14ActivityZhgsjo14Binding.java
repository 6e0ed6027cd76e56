/*
 * Wraps a LinearLayout inflated from its layout, or passed in, after confirming it holds a
 * TextView with id tv_text. Every path to an instance goes through bind, since the constructor is
 * private.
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

public final class WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching waits for the
    // attachToParent check so a null parent with false still works.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_wwggyo14_activity_zhgsjo14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so the error path below can report which view was missing.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached once the TextView is found; the root is cast to LinearLayout, so a different
      // root type throws ClassCastException.
      return new WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
