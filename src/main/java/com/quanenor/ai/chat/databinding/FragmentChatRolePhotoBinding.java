/*
 * Binds the fragment_chat_role_photo layout, exposing a PhotoView picture, a Lottie loading
 * animation, an image save button and a set-background text button on a ConstraintLayout root.
 * bind requires five ids, ending with tv_percent, and throws for the first one missing, so every
 * public field is non-null once a binding exists.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.PhotoView;

public final class FragmentChatRolePhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PhotoView comes from this app's widgets package; bind fails with ClassCastException if the
   * view under iv_picture has another class.
   */
  @NonNull
  public final PhotoView ivPicture;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Unlike the save buttons in the custom-role layouts, this one is an image view, not a TextView,
   * so text calls do not apply to it.
   */
  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatTextView setBackgroundButton;

  /**
   * Private; receives the five views bind found, in the same order as the lookups.
   */
  private FragmentChatRolePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPicture, @NonNull LottieAnimationView lottieLoading,
      @NonNull AppCompatImageView saveButton, @NonNull AppCompatTextView setBackgroundButton,
      @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.lottieLoading = lottieLoading;
    this.saveButton = saveButton;
    this.setBackgroundButton = setBackgroundButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_role_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRolePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id naming the view that was sought; reaching the
    // return means all five were found.
    missingId: {
      id = R.id.iv_picture;
      PhotoView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      // LottieAnimationView comes from the Lottie library; this binding only fetches it and starts
      // no animation.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.set_background_button;
      AppCompatTextView setBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (setBackgroundButton == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new FragmentChatRolePhotoBinding((ConstraintLayout) rootView, ivPicture, lottieLoading,
          saveButton, setBackgroundButton, tvPercent);
    }
    // Example: with only tv_percent absent, four lookups succeed, id is R.id.tv_percent, and the
    // message reports its package:id/tv_percent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
