/*
 * Inflates or binds the toast layout, whose root LinearLayout must contain an ImageView iv_toast,
 * a nested LinearLayout with the id root and a YoloTextView tv_toast_content. bind checks those
 * ids in order and builds the binding around the top LinearLayout, or throws with the first
 * missing id's name.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ToastRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ToastRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToast,
      @NonNull LinearLayout root, @NonNull YoloTextView tvToastContent) {
    this.rootView = rootView;
  }

  @NonNull
  public static ToastRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRemindBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.toast_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRemindBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      // The view with the id root is a descendant of rootView, not rootView itself, because
      // findChildViewById never matches the top view.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      YoloTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ToastRemindBinding((LinearLayout) rootView, ivToast, root, tvToastContent);
    }
    // For example, if iv_toast and the nested root exist but tv_toast_content does not, id holds
    // R.id.tv_toast_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
