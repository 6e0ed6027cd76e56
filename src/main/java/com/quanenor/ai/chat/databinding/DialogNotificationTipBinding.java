/*
 * Inflates or wraps the dialog_notification_tip layout and exposes allowButton and laterButton.
 * inflate always creates the view detached, optionally adds it to a parent, then hands it to bind.
 * bind finds allow_button before later_button and builds the binding only when both exist.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatTextView, while laterButton uses the YoloTextView widget; each field keeps
   * the type its lookup used.
   */
  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final YoloTextView laterButton;

  private DialogNotificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allowButton, @NonNull YoloTextView laterButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.allow_button;
      AppCompatTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      // Reached only after allow_button was found, so a failure here always reports later_button.
      id = R.id.later_button;
      YoloTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      return new DialogNotificationTipBinding((ConstraintLayout) rootView, allowButton,
          laterButton);
    }
    // Builds the text from the value left in id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
