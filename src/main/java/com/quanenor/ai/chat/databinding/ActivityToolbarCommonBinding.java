/*
 * Binds the activity_toolbar_common layout, resolving six child views by id: an app bar layout, a
 * FrameLayout named container, a back icon, a right-side LinearLayout and two YoloTextView titles.
 * bind requires all six to resolve. It keeps container, ivBack, llRightLayout and tvToolbarTitle
 * as fields, while cl_app_bar and tv_left_title are checked for presence only. inflate creates the
 * tree and delegates to bind, which throws with the first missing id.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivityToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final YoloTextView tvToolbarTitle;

  /**
   * Receives all six resolved views in lookup order but assigns four of them, plus the root.
   */
  private ActivityToolbarCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llRightLayout,
      @NonNull YoloTextView tvLeftTitle, @NonNull YoloTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.llRightLayout = llRightLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. Attachment below is explicit and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every search, so if cl_app_bar is missing the method breaks out at once
      // and the message names cl_app_bar, without trying the other five.
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      // tv_left_title must be present for bind to succeed, even though the instance does not
      // expose it.
      id = R.id.tv_left_title;
      YoloTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      YoloTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs after all six lookups passed. The cast throws ClassCastException unless the layout
      // root is a ConstraintLayout.
      return new ActivityToolbarCommonBinding((ConstraintLayout) rootView, clAppBar, container,
          ivBack, llRightLayout, tvLeftTitle, tvToolbarTitle);
    }
    // Produces a message ending in a qualified id such as id/tv_left_title for whichever lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
