/*
 * Binds the item_recommend_user_list layout, exposing its ConstraintLayout root and three
 * children: a background view, a cover image and a name text view. inflate creates the tree and
 * passes it to bind. bind looks up each child by ID and throws on the first one absent, so every
 * returned binding has all three references.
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

public final class ItemRecommendUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Bound as an AppCompatImageView. If the layout uses an incompatible class under R.id.cover,
   * binding fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemRecommendUserListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cover = cover;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching happens only when
    // the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_recommend_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, a missing tv_name
    // leaves id as R.id.tv_name.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ItemRecommendUserListBinding((ConstraintLayout) rootView, bgView, cover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here reports a layout that lacks a required child, naming it by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
