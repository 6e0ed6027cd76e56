package com.quanenor.ai.chat.databinding;

import Nonsentiency.Conductance_2;
import Nonsentiency.Pestilentialness_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding implements Pestilentialness_2 {
  private WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the layout root, not the parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_wwggyo14_activity_zhgsjo14, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, naming the missing id.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) Conductance_2.Pestilentialness(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, else ClassCastException.
      return new WhisperComBytejourneyAndWhisperWwggyo14ActivityZhgsjo14Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
