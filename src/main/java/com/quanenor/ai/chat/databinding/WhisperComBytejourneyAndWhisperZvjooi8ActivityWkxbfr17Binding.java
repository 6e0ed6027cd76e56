/*
 * Inflates a layout and wraps it, requiring a LinearLayout root and a TextView with id tv_text
 * among its children. The inflate overloads both end in bind. bind looks up the child, then either
 * returns a binding that holds the root for getRoot or throws a NullPointerException naming the
 * missing id.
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

public final class WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zvjooi8_activity_wkxbfr17, parent, false);
    // The inflate call above only borrows parent for layout parameters, so the view joins parent
    // here, and only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out on a null lookup bypasses the return, so execution always reaches the throw
    // with id still holding R.id.tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WhisperComBytejourneyAndWhisperZvjooi8ActivityWkxbfr17Binding((LinearLayout) rootView, tvText);
    }
    // The resource name of the id makes the exception message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
