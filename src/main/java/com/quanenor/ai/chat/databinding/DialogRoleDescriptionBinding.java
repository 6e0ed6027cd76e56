/*
 * Inflates or wraps the dialog_role_description layout and exposes six views: an avatar view, a
 * close button, a cover image, a NestedScrollView, the description text and the role name. bind
 * looks up avatar_view, close_button, cover, desc_view, tv_description and tv_role_name in that
 * order. A null result breaks out of the labeled block with id still set to that view, and the
 * code after the block throws NullPointerException naming it. Only a complete set reaches the
 * constructor, with the root cast to ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;

import com.bytejourney.and.whisper.R;

public final class DialogRoleDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with id avatar_view satisfies bind.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView cover;

  /**
   * bind only confirms this exists somewhere under the root, not that tv_description sits inside
   * it.
   */
  @NonNull
  public final NestedScrollView descView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRoleName;

  /**
   * Private; every field is assigned once here from views bind has already checked for null.
   */
  private DialogRoleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View avatarView, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView cover, @NonNull NestedScrollView descView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvRoleName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.cover = cover;
    this.descView = descView;
    this.tvDescription = tvDescription;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_role_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.avatar_view;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Example: with avatar_view, close_button and cover present but desc_view absent, the break
      // leaves id at desc_view and the last two lookups are skipped.
      id = R.id.desc_view;
      NestedScrollView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new DialogRoleDescriptionBinding((ConstraintLayout) rootView, avatarView, closeButton,
          cover, descView, tvDescription, tvRoleName);
    }
    // Resolves the id to its full resource name through the root's Resources before building the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
