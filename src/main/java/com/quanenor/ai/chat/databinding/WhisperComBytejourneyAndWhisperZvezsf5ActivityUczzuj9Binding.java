/*
 * Inflates one layout resource and binds its root LinearLayout, requiring a TextView with id
 * tv_text to be present. Both inflate overloads finish in bind, which either returns a binding
 * whose getRoot hands back that root or throws when the child is missing.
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
import androidx.annotation.Nullable;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so parent only supplies layout parameters; the attach below
    // calls parent.addView, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zvezsf5_activity_uczzuj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id still naming the missing view, skipping the
    // return; a root that is not a LinearLayout fails the cast with ClassCastException.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WhisperComBytejourneyAndWhisperZvezsf5ActivityUczzuj9Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
