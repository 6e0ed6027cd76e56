/*
 * Binds the dialog_home_guide layout. Its only checked child is a LottieAnimationView with id
 * lottie_guide. bind requires that view to exist, but the binding stores only the root, so the
 * animation view must be reached through getRoot().
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;

public final class DialogHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lottieGuide is accepted but not kept. The only stored state is the root.
   */
  private DialogHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieGuide) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true. A null parent with true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup decides success: if lottie_guide is absent, the throw below names it.
      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieGuide == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new DialogHomeGuideBinding((ConstraintLayout) rootView, lottieGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
