/*
 * Inflates one layout and wraps its LinearLayout root in a view binding. Both inflate overloads
 * funnel into bind, which insists that a TextView with id tv_text is present before building the
 * object, and getRoot then returns that same root.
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

public final class WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  private WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so the result is the layout root rather than parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zdfycm12_activity_qiubhq16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      // When this lookup returns null, the break skips the return, and id keeps the searched value
      // for the error below.
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WhisperComBytejourneyAndWhisperZdfycm12ActivityQiubhq16Binding((LinearLayout) rootView, tvText);
    }
    // The resource name reads like package:id/tv_text, so the exception names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
