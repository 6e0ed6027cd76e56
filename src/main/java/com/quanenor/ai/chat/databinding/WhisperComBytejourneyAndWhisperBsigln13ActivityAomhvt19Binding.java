/*
 * Inflates or binds its layout, whose root LinearLayout must contain a TextView with the id
 * tv_text, and keeps the root for getRoot. Both inflate overloads defer to bind, which throws a
 * named error when tv_text is absent.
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

import com.bytejourney.and.whisper.R;

public final class WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_bsigln13_activity_aomhvt19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView only, so tv_text must be on a descendant, not
      // on the root LinearLayout.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after the lookup
      // succeeds.
      return new WhisperComBytejourneyAndWhisperBsigln13ActivityAomhvt19Binding((LinearLayout) rootView,
          tvText);
    }
    // tv_text is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
