/*
 * Inflates the like-button layout or binds an already inflated one, checks that its like_button
 * and liked_anim children exist, and wraps the root ConstraintLayout that getRoot returns. Both
 * inflate overloads end in bind, which looks the children up in a fixed order and throws, naming
 * the first child it cannot find.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;

public final class LikeAnimButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LikeAnimButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView likeButton, @NonNull LottieAnimationView likedAnim) {
    this.rootView = rootView;
  }

  @NonNull
  public static LikeAnimButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeAnimButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.like_anim_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeAnimButtonViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.like_button;
      // findChildViewById searches only beneath rootView, so the id must sit on a descendant and
      // not on the root itself.
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.liked_anim;
      LottieAnimationView likedAnim = ViewBindings.findChildViewById(rootView, id);
      if (likedAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after both children were found.
      return new LikeAnimButtonViewBinding((ConstraintLayout) rootView, likeButton, likedAnim);
    }
    // For example, if like_button is found but liked_anim is not, id still holds R.id.liked_anim,
    // so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
