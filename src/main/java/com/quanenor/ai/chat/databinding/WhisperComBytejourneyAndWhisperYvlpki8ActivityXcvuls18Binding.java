/*
 * Inflates one fixed layout resource and wraps its root LinearLayout in a ViewBinding. Inflation
 * and optional attachment happen in inflate, and validation happens in bind. bind throws when no
 * tv_text TextView is found under the root, so a binding exists only for a tree that contains that
 * view.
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

public final class WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent and without attaching, then goes
    // through the same bind check.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_yvlpki8_activity_xcvuls18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding bind(@NonNull View rootView) {
    TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view passed in must be a LinearLayout, because the cast fails for any other root
    // type.
    return new WhisperComBytejourneyAndWhisperYvlpki8ActivityXcvuls18Binding((LinearLayout) rootView, tvText);
  }
}
