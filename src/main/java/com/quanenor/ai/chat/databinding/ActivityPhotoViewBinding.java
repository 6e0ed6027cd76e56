/*
 * Binds the photo viewer layout: a close image, a PhotoView for the picture and a Lottie loading
 * animation. The inflate overloads build the tree and delegate to bind. bind resolves the three
 * children in order and throws on the first one that is missing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.PhotoView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout IDs: closeButton is found under iv_close and picture under
   * iv_picture, so renaming either ID means changing bind to match.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PhotoView picture;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull PhotoView picture,
      @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.picture = picture;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the root is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if iv_close and iv_picture are found but lottie_loading is
    // not, the thrown message names lottie_loading.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      PhotoView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, closeButton, picture,
          lottieLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
