/*
 * Wraps the access-limit dialog layout and exposes its ConstraintLayout root, a confirm text view
 * and a view with the ID line. inflate builds the layout and hands it to bind. bind looks up
 * confirm_button, head_img and line in that order and constructs the binding only when all three
 * are found. Otherwise it throws NullPointerException naming the first missing ID.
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

public final class DialogAccessLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final View line;

  /**
   * The constructor is private and takes three child views. Only confirmButton and line are kept
   * as fields, so callers reach only those two through the binding.
   */
  private DialogAccessLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull AppCompatImageView headImg,
      @NonNull View line) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while still applying the parent's layout
    // parameters. When attachToParent is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.dialog_access_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessLimitBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call. id then holds the ID of the view that was
    // not found. For example, if confirm_button is present but head_img is absent, the message
    // names head_img and line is never checked.
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // head_img must be present even though the returned binding has no field for it; a layout
      // without it makes bind throw.
      id = R.id.head_img;
      AppCompatImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new DialogAccessLimitBinding((ConstraintLayout) rootView, confirmButton, headImg,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
