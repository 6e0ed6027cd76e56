/*
 * Inflates or wraps the dialog_reward_ad_break_tip layout and exposes a close image button, later
 * and watch-again buttons, and two tip texts. bind walks six ids in order: close_button, iv_icon,
 * later_button, tv_tip, tv_tip1, then watch_again_button. It updates id before each lookup, so the
 * throw after the labeled block names the one that failed. iv_icon must be present for bind to
 * succeed, though no field keeps it, and the root must be a ConstraintLayout.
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

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogRewardAdBreakTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView; the other exposed views are text views.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView laterButton;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * A second tip text, distinct from tvTip; bind resolves tv_tip before tv_tip1.
   */
  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final YoloTextView watchAgainButton;

  private DialogRewardAdBreakTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView laterButton, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTip1, @NonNull YoloTextView watchAgainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.laterButton = laterButton;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.watchAgainButton = watchAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdBreakTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdBreakTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_reward_ad_break_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdBreakTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.later_button;
      AppCompatTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor proves all six ids resolved under the root.
      id = R.id.watch_again_button;
      YoloTextView watchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAgainButton == null) {
        break missingId;
      }

      return new DialogRewardAdBreakTipBinding((ConstraintLayout) rootView, closeButton, ivIcon,
          laterButton, tvTip, tvTip1, watchAgainButton);
    }
    // Example: if only close_button and iv_icon exist, id was last set to later_button, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
