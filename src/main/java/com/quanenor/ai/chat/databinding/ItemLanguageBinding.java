/*
 * Binds the item_language layout, whose root is a FrameLayout, exposing a background view and a
 * YoloTextView title. inflate creates the tree and passes it to bind. bind looks up both children
 * by ID and throws on the first one missing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemBg;

  @NonNull
  public final YoloTextView tvTitle;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull View itemBg,
      @NonNull YoloTextView tvTitle) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers can treat the root as a
   * FrameLayout without casting.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is controlled by the flag below,
    // since false stops the inflater from adding the view.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing child's ID in place for the
    // exception.
    missingId: {
      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other bindings, this one casts the root to FrameLayout; a layout with another
      // root class throws ClassCastException here.
      return new ItemLanguageBinding((FrameLayout) rootView, itemBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
