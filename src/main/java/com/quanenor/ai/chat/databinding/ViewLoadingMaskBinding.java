/*
 * Inflates or binds the loading mask layout, requiring a LottieAnimationView lottie_loading, a
 * YoloTextView tv_loading and a plain View view_loading_mask. Of these, view_loading_mask is
 * exposed as the public viewLoadingMask field, alongside the root ConstraintLayout. bind checks
 * the three ids in order and only builds the binding when all are present.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ViewLoadingMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Set once in the constructor from bind's lookup, so it is non-null and fixed for this binding's
   * lifetime.
   */
  @NonNull
  public final View viewLoadingMask;

  private ViewLoadingMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull YoloTextView tvLoading,
      @NonNull View viewLoadingMask) {
    this.rootView = rootView;
    this.viewLoadingMask = viewLoadingMask;
  }

  @NonNull
  public static ViewLoadingMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingMaskBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_loading_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingMaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Checked in the order lottie_loading, tv_loading, view_loading_mask, and the first one absent
    // ends the search.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      YoloTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_loading_mask;
      View viewLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingMask == null) {
        break missingId;
      }

      // Reached only with all three children found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewLoadingMaskBinding((ConstraintLayout) rootView, lottieLoading, tvLoading,
          viewLoadingMask);
    }
    // For example, a layout without tv_loading stops at that lookup, so id is R.id.tv_loading and
    // view_loading_mask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
