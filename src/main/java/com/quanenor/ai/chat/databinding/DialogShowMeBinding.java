package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

public final class DialogShowMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bothButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView createButton;

  @NonNull
  public final ConstraintLayout femaleButton;

  @NonNull
  public final ConstraintLayout maleButton;

  /**
   * Private, so an instance only comes from bind after every argument has passed its null check.
   */
  private DialogShowMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bothButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView createButton, @NonNull ConstraintLayout femaleButton,
      @NonNull LinearLayout genderLayout, @NonNull ConstraintLayout maleButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bothButton = bothButton;
    this.closeButton = closeButton;
    this.createButton = createButton;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still set to it; if female_button is missing,
    // both_button, close_button and create_button are found, the message names female_button, and
    // gender_layout, male_button and tv_title are not checked.
    missingId: {
      id = R.id.both_button;
      ConstraintLayout bothButton = ViewBindings.findChildViewById(rootView, id);
      if (bothButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      AppCompatTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.female_button;
      ConstraintLayout femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.male_button;
      ConstraintLayout maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the dialog_show_me root to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new DialogShowMeBinding((ConstraintLayout) rootView, bothButton, closeButton,
          createButton, femaleButton, genderLayout, maleButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogShowMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the layout's own root, so bind receives that view and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_show_me, parent, false);
    // A null parent with attachToParent set to true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
