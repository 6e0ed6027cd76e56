/*
 * Binds the item_custom_photo layout to typed fields. inflate creates the views and passes the
 * root to bind. bind looks up the cover, the delete button and the placeholder, in that order. If
 * all three exist, it wraps them with the ConstraintLayout root. If any is absent, it throws a
 * NullPointerException naming the first missing one.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemCustomPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ConstraintLayout library's ImageFilterView rather than a plain image view, so
   * bind only succeeds if the cover view in the layout is of that type.
   */
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  private ItemCustomPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView ivPlaceholder) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so any binding created through inflate is checked the
    // same way as one made with bind directly.
    return bind(root);
  }

  @NonNull
  public static ItemCustomPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup, so breaking out leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new ItemCustomPhotoBinding((ConstraintLayout) rootView, cover, deleteButton,
          ivPlaceholder);
    }
    // Resolves the failed ID to its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
