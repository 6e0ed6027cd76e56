/*
 * Wraps the album-permission dialog layout and exposes its ConstraintLayout root, a YoloTextView
 * cancel button and a confirm text view. inflate creates the layout and forwards the root to bind.
 * bind requires five children in order: cancel_button, confirm_button, iv_icon, tv_desc and
 * tv_title. It builds the binding only once every one has been found. The icon and the two text
 * views are required by bind but are not kept as fields.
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

public final class DialogAlbumPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * The constructor is private, so every instance comes through bind. Of its five child arguments,
   * only cancelButton and confirmButton are stored.
   */
  private DialogAlbumPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but not attached. When
    // attachToParent is true, the branch below adds it and needs a non-null parent.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.dialog_album_permission,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it pointing at the first view that
    // could not be found. For example, if tv_desc is absent, the message names tv_desc and
    // tv_title is not checked.
    missingId: {
      id = R.id.cancel_button;
      // The assignment casts the found view to YoloTextView. A cancel_button of another class
      // throws ClassCastException rather than the missing-view message.
      YoloTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all five lookups return non-null. The cast still requires the
      // root to be a ConstraintLayout.
      return new DialogAlbumPermissionBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, ivIcon, tvDesc, tvTitle);
    }
    // This runs only after a break. It resolves the failing ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
