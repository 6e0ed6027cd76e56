/*
 * Binds the dialog_common_alert_dialog layout to a typed object with four view fields: two
 * YoloTextView buttons and two AppCompatTextView texts. inflate creates the views, optionally
 * attaches them to a parent, then hands the root to bind. bind finds each required child by id and
 * throws NullPointerException naming the first one absent. Every field is final and set once, so a
 * returned binding never holds null views.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogCommonAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancelButton;

  @NonNull
  public final YoloTextView confirmButton;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTip;

  private DialogCommonAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancelButton, @NonNull YoloTextView confirmButton,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is the same class as the imported R. This is the same layout reference
    // the short form would give.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.dialog_common_alert_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path. id tracks which
    // lookup failed: if confirm_button is missing, the cancel_button lookup has already passed,
    // and the message names confirm_button.
    missingId: {
      id = R.id.cancel_button;
      YoloTextView cancelButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The fully qualified R here resolves to the same id as R.id.confirm_button would.
      id = com.bytejourney.and.whisper.R.id.confirm_button;
      YoloTextView confirmButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all four
      // children were found.
      return new DialogCommonAlertDialogBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, tvDesc, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
