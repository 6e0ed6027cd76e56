/*
 * Wraps the app-rating dialog layout, exposing its ConstraintLayout root, a YoloTextView later
 * button and a LinearLayout star row. inflate produces the layout and hands its root to bind. bind
 * searches for iv_icon, later_button, star_view, tv_desc and tv_tip in that order. It constructs
 * the binding only when all five exist, and otherwise throws NullPointerException naming the first
 * missing ID. Only the later button and the star row are kept for callers.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogAppRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView laterButton;

  @NonNull
  public final LinearLayout starView;

  /**
   * The constructor is private and receives all five children, but it stores only laterButton and
   * starView.
   */
  private DialogAppRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull YoloTextView laterButton,
      @NonNull LinearLayout starView, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.starView = starView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached. The branch below
    // attaches it explicitly and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID in id. Because iv_icon is
    // checked first, a layout missing both iv_icon and tv_tip reports only iv_icon.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.later_button;
      YoloTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.star_view;
      // The found view is cast to LinearLayout on assignment. A star_view of another layout class
      // throws ClassCastException instead of reaching the missing-view path.
      LinearLayout starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; this is not checked before
      // this line.
      return new DialogAppRateBinding((ConstraintLayout) rootView, ivIcon, laterButton, starView,
          tvDesc, tvTip);
    }
    // getResourceName converts the failing numeric ID to its resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
