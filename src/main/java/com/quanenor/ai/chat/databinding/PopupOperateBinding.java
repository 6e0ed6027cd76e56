/*
 * Inflates or binds the operation popup layout, whose root is a LinearLayout holding two ImageView
 * arrows, iv_arrow and iv_arrow_up, and a RecyclerView with the id rv_content. bind takes the root
 * layout straight from rootView and finds the three children by id in order, throwing with the
 * first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class PopupOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PopupOperateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowUp, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
  }

  @NonNull
  public static PopupOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOperateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. A true attachToParent needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.popup_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOperateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The root itself serves as rootLayout by cast, not by id lookup, since findChildViewById
      // searches only beneath the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // iv_arrow is checked before iv_arrow_up, so when both are absent the error names iv_arrow.
      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopupOperateBinding((LinearLayout) rootView, rootLayout, ivArrow, ivArrowUp,
          rvContent);
    }
    // For example, if both arrows exist but rv_content does not, id is R.id.rv_content and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
