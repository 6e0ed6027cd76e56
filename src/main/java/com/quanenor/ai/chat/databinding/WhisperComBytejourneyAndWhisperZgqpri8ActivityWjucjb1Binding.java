package com.quanenor.ai.chat.databinding;

import Nonsentiency.Conductance_2;
import Nonsentiency.Pestilentialness_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytejourney.and.whisper.R;

/**
 * View binding for the activity layout.
 */
public final class WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding implements Pestilentialness_2 {

  private WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; attaching happens
    // below.
    @NonNull View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zgqpri8_activity_wjucjb1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) Conductance_2.Pestilentialness(rootView, id);
      // A null lookup breaks out of the block to the throw below, with id still naming the missing
      // view.
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WhisperComBytejourneyAndWhisperZgqpri8ActivityWjucjb1Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
