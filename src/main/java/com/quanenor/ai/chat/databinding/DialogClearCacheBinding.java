/*
 * Wraps the dialog_clear_cache layout in a typed binding. Both inflate overloads end in bind,
 * which checks for eight required views by id and throws if any is absent. The binding keeps the
 * root plus six of those views in final fields. tv_tip and tv_title must exist for bind to
 * succeed, but they are not stored. The two inflate paths differ only in whether a parent is given
 * and whether the root is attached to it.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout chatHistoryButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout imageCacheButton;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final FrameLayout videoCacheButton;

  /**
   * The stored views come straight from bind's lookups, each already checked for null. tvTip and
   * tvTitle are passed in only to keep the parameter list matching bind's order, and nothing reads
   * them here.
   */
  private DialogClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout chatHistoryButton,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout imageCacheButton,
      @NonNull AppCompatTextView saveButton, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout videoCacheButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.chatHistoryButton = chatHistoryButton;
    this.closeButton = closeButton;
    this.imageCacheButton = imageCacheButton;
    this.saveButton = saveButton;
    this.videoCacheButton = videoCacheButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are applied to the root. Whoever later
    // adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and addView runs only when attachToParent is
    // set. Passing true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one. For example, if tv_tip
    // and video_cache_button are both missing, the break fires at tv_tip, and only tv_tip is
    // reported.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chat_history_button;
      FrameLayout chatHistoryButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_cache_button;
      FrameLayout imageCacheButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageCacheButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_cache_button;
      FrameLayout videoCacheButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoCacheButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogClearCacheBinding((ConstraintLayout) rootView, buttonLayout,
          chatHistoryButton, closeButton, imageCacheButton, saveButton, tvTip, tvTitle,
          videoCacheButton);
    }
    // Reached only through a break. id still holds the failed lookup's value, and getResourceName
    // turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
