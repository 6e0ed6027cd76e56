/*
 * Turns the layout's XML into views, or wraps views already inflated, and returns a binding whose
 * getRoot gives the LinearLayout root. bind is the single check point: it looks up tv_text and
 * throws a NullPointerException naming that id when it is missing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is created detached and nothing is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by inflate, so root stays the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_xdairh7_activity_xtaqki8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block and throws with its resource name.
    int id;
    missingId: {
      id = R.id.tv_text;
      // The cast to TextView assumes tv_text is a TextView in the layout; null means no view with
      // that id.
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WhisperComBytejourneyAndWhisperXdairh7ActivityXtaqki8Binding((LinearLayout) rootView,
          tvText);
    }
    // Resolving the id here gives a readable name such as package:id/tv_text instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
