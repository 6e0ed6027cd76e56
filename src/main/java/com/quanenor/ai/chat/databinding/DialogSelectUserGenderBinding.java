package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class DialogSelectUserGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout heButton;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final FrameLayout sheButton;

  @NonNull
  public final FrameLayout theyButton;

  /**
   * Private, so instances come only from bind, which has checked each argument for null before
   * this call.
   */
  private DialogSelectUserGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout heButton, @NonNull AppCompatTextView saveButton,
      @NonNull FrameLayout sheButton, @NonNull FrameLayout theyButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.heButton = heButton;
    this.saveButton = saveButton;
    this.sheButton = sheButton;
    this.theyButton = theyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUserGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw with id at the failed lookup; if
    // save_button is missing, the first three ids are found, the message names save_button, and
    // she_button, they_button and tv_title are not searched.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.he_button;
      FrameLayout heButton = ViewBindings.findChildViewById(rootView, id);
      if (heButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.she_button;
      FrameLayout sheButton = ViewBindings.findChildViewById(rootView, id);
      if (sheButton == null) {
        break missingId;
      }

      id = R.id.they_button;
      FrameLayout theyButton = ViewBindings.findChildViewById(rootView, id);
      if (theyButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogSelectUserGenderBinding((ConstraintLayout) rootView, buttonLayout,
          closeButton, heButton, saveButton, sheButton, theyButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSelectUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the layout's own root, which is the view bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_select_user_gender, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
