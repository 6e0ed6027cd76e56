/*
 * Inflates or wraps the dialog_reset_tip layout and exposes two YoloTextView buttons, cancelButton
 * and confirmButton. bind checks cancel_button, confirm_button and tv_tip in that order and throws
 * NullPointerException naming the first one absent. All three are required, though tv_tip gets no
 * field. Once all are found, the root is cast to ConstraintLayout and passed with the views to the
 * private constructor.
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

public final class DialogResetTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons share the YoloTextView type; the constructor takes cancel before confirm,
   * matching the order bind passes them.
   */
  @NonNull
  public final YoloTextView cancelButton;

  @NonNull
  public final YoloTextView confirmButton;

  private DialogResetTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancelButton, @NonNull YoloTextView confirmButton,
      @NonNull AppCompatTextView tvTip) {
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
  public static DialogResetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when a parent is given, because attaching is deferred to the
    // addView below.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.dialog_reset_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      YoloTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.confirm_button;
      YoloTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Example: a layout with both buttons but no tv_tip reaches this lookup, gets null, and the
      // error names tv_tip.
      id = com.bytejourney.and.whisper.R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogResetTipBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
