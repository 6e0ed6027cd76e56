/*
 * Inflates or binds the home role list item layout and exposes seven children as public final
 * fields: cover (ImageFilterView), ivVip, likeButton (LikeAnimButton), spaceLine, tvHotCount
 * (YoloTextView), tvIntro and tvName. Both inflate overloads create the view and pass it to bind.
 * bind looks the ids up one by one in that order and stops at the first missing one, throwing with
 * its resource name. The constructor runs only after all seven lookups succeed, so every field is
 * non-null and none is reassigned afterwards.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.LikeAnimButton;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class WaiItemHomeRoleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned exactly once, in the constructor, from the view bind found under
   * the matching id.
   */
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView ivVip;

  /**
   * likeButton is typed as LikeAnimButton, so the view under like_button must be that class for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final LikeAnimButton likeButton;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final YoloTextView tvHotCount;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Arguments arrive in the same order bind looks them up, and each is stored into the field of
   * the same name.
   */
  private WaiItemHomeRoleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover, @NonNull AppCompatImageView ivVip,
      @NonNull LikeAnimButton likeButton, @NonNull View spaceLine,
      @NonNull YoloTextView tvHotCount, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivVip = ivVip;
    this.likeButton = likeButton;
    this.spaceLine = spaceLine;
    this.tvHotCount = tvHotCount;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiItemHomeRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaiItemHomeRoleListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can produce layout params. With attachToParent true it
    // must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.wai_item_home_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiItemHomeRoleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Seven lookups run in order: cover, iv_vip, like_button, space_line, tv_hot_count, tv_intro,
    // tv_name. The first one that returns null breaks to the throw.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.like_button;
      // The generic lookup is cast to the declared type on assignment, so a like_button view that
      // is not a LikeAnimButton throws ClassCastException here instead of reaching the
      // missing-view error.
      LikeAnimButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.tv_hot_count;
      YoloTextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new WaiItemHomeRoleListBinding((ConstraintLayout) rootView, cover, ivVip, likeButton,
          spaceLine, tvHotCount, tvIntro, tvName);
    }
    // For example, if every view through tv_intro is found but tv_name is not, id holds
    // R.id.tv_name and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
