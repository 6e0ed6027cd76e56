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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogUnlockRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar adLoadingBar;

  @NonNull
  public final AppCompatImageView adLogo;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final YoloTextView tvAdTip;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final YoloTextView tvVipTip;

  @NonNull
  public final LinearLayout unlockButton;

  @NonNull
  public final LinearLayout vipButton;

  /**
   * Private, so every instance comes from bind, which has already null-checked all nine views.
   */
  private DialogUnlockRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar adLoadingBar, @NonNull AppCompatImageView adLogo,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivIcon,
      @NonNull YoloTextView tvAdTip, @NonNull AppCompatTextView tvTip,
      @NonNull YoloTextView tvVipTip, @NonNull LinearLayout unlockButton,
      @NonNull LinearLayout vipButton) {
    this.rootView = rootView;
    this.adLoadingBar = adLoadingBar;
    this.adLogo = adLogo;
    this.closeButton = closeButton;
    this.ivIcon = ivIcon;
    this.tvAdTip = tvAdTip;
    this.tvTip = tvTip;
    this.tvVipTip = tvVipTip;
    this.unlockButton = unlockButton;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockRoleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below with id left on that lookup; if tv_tip is
    // missing, the first five ids are found, the message names tv_tip, and tv_vip_tip,
    // unlock_button and vip_button are never searched, so at most nine searches run.
    missingId: {
      id = R.id.ad_loading_bar;
      ContentLoadingProgressBar adLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingBar == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      AppCompatImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      YoloTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      YoloTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      LinearLayout unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.vip_button;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // nine lookups succeed.
      return new DialogUnlockRoleBinding((ConstraintLayout) rootView, adLoadingBar, adLogo,
          closeButton, ivIcon, tvAdTip, tvTip, tvVipTip, unlockButton, vipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUnlockRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the layout's own root rather than the parent, and that
    // is the view bind searches.
    View root = inflater.inflate(R.layout.dialog_unlock_role, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
