/*
 * Inflates or wraps a layout whose root is a LinearLayout and checks that it holds a TextView with
 * id tv_text. Both inflate overloads end in bind, which finds that child and wraps the root, or
 * throws if the child is absent; getRoot returns the root.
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

public final class WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zvjooi8_activity_vziknl11, parent, false);
    // The inflate call above uses parent only for layout parameters and never attaches, so
    // attaching happens here; attachToParent true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding bind(
      @NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the throw below, which is the only path
    // when tv_text is not found.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new WhisperComBytejourneyAndWhisperZvjooi8ActivityVziknl11Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
