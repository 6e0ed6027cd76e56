/*
 * Inflates the activity layout and keeps its root LinearLayout for typed access. Whichever inflate
 * overload is called, the work ends in bind, which looks up the tv_text TextView and refuses to
 * build the binding without it. The private constructor leaves bind as the sole factory, and
 * getRoot returns the root passed to it.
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

/**
 * View binding for the activity layout.
 */
public final class WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  private WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in this call, so parent is used only for layout parameters.
    // The manual addView below then requires a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.whisper_com_bytejourney_and_whisper_zgqpri8_activity_ueetyl11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, bypassing the return and reaching the code
    // that throws for the id held in id.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WhisperComBytejourneyAndWhisperZgqpri8ActivityUeetyl11Binding((LinearLayout) rootView, tvText);
    }
    // Resolves the id to its resource name so that the thrown message identifies which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
