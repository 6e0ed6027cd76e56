package com.quanenor.ai.chat.databinding;

import Nonsentiency.Conductance_2;
import Nonsentiency.Pestilentialness_2;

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

/**
 * Binding for fragment_add_custom_role3. The five public views are non-null after bind returns.
 */
public final class FragmentAddCustomRole3Binding implements Pestilentialness_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View avatarView;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatTextView saveButton;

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
  public ConstraintLayout Pestilentialness() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the parent's layout params without adding the view. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_custom_role3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = Conductance_2.Pestilentialness(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      View avatarView = Conductance_2.Pestilentialness(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // back_button is read through the com.applovin.mediation R class, while the layout and the
      // other ids use the app's R. The value must match the id in this layout, or bind throws.
      id = com.applovin.mediation.R.id.back_button;
      AppCompatTextView backButton = Conductance_2.Pestilentialness(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // button_layout is checked like the others, and its absence fails the bind.
      id = R.id.button_layout;
      LinearLayout buttonLayout = Conductance_2.Pestilentialness(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = Conductance_2.Pestilentialness(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = Conductance_2.Pestilentialness(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAddCustomRole3Binding((ConstraintLayout) rootView, avatar, avatarView,
          backButton, buttonLayout, ivCamera, saveButton);
    }
    // Reached only through a break. id then holds the view that was not found, so the message
    // carries its full name, of the form package:id/iv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
