/*
 * Binds the login screen layout and exposes its close button, two sign-in button containers,
 * privacy text and video view. Either inflate overload builds the tree and passes it to bind. bind
 * requires all seven children, including iv_logo and tv_tip, before it builds the object, and
 * throws naming the first one missing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AssetsVideoView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final YoloTextView tvPrivacy;

  @NonNull
  public final AssetsVideoView videoView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout facebookButton,
      @NonNull LinearLayout googleLoginButton, @NonNull AppCompatImageView ivLogo,
      @NonNull YoloTextView tvPrivacy, @NonNull YoloTextView tvTip,
      @NonNull AssetsVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.facebookButton = facebookButton;
    this.googleLoginButton = googleLoginButton;
    this.tvPrivacy = tvPrivacy;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while attaching is left to the
    // addView below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; for a tree containing close_button
    // and facebook_button but not google_login_button, id holds google_login_button at the break
    // and the four later children are never searched.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      LinearLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // This lookup and the tv_tip one below also gate binding: a layout without either view makes
      // bind throw even when every field-backed view was found.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      YoloTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      YoloTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      AssetsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, closeButton, facebookButton,
          googleLoginButton, ivLogo, tvPrivacy, tvTip, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
