/*
 * Binds the fragment_add_custom_role3 layout, exposing its avatar image, avatar view, camera icon
 * and back and save buttons through final fields on a ConstraintLayout root. bind checks six ids
 * in a fixed order and throws for the first one absent, so a binding exists only when every one
 * was found.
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

public final class FragmentAddCustomRole3Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Typed as plain View, so whatever widget carries avatar_view in the layout binds without a type
   * check.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Reached only from bind after all six lookups returned non-null views.
   */
  private FragmentAddCustomRole3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View avatarView,
      @NonNull AppCompatTextView backButton, @NonNull LinearLayout buttonLayout,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.ivCamera = ivCamera;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when requested, happens in the next
    // step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_custom_role3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole3Binding bind(@NonNull View rootView) {
    int id;
    // Example: if only iv_camera is missing, the first four lookups succeed, id becomes
    // R.id.iv_camera, and the break skips the save_button lookup entirely.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // button_layout must be a LinearLayout; a view of another class under that id throws
      // ClassCastException at this assignment rather than the missing-view error.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddCustomRole3Binding((ConstraintLayout) rootView, avatar, avatarView,
          backButton, buttonLayout, ivCamera, saveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
