/*
 * Binds the dialog_edit_role_answer layout to a typed object exposing an answer edit field and
 * cancel and save buttons. inflate produces the views and passes the root to bind. bind requires
 * four children, including a DashLineView under line_view. The line view is checked for presence
 * but not kept, so a returned binding holds only the root and three views.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.DashLineView;

public final class DialogEditRoleAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText answerEdit;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * lineView arrives from bind but is not stored. The three stored views are final and non-null
   * whenever construction succeeds.
   */
  private DialogEditRoleAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText answerEdit, @NonNull AppCompatTextView cancelButton,
      @NonNull DashLineView lineView, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.answerEdit = answerEdit;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRoleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRoleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and the root is added by hand only when
    // attachToParent is true. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_role_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRoleAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order answer_edit, cancel_button, line_view, save_button. If
    // cancel_button and save_button are both missing, the break at cancel_button means only
    // cancel_button is reported.
    missingId: {
      id = R.id.answer_edit;
      AppCompatEditText answerEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Must be present and a DashLineView for bind to succeed. Otherwise it breaks to the error
      // path or throws ClassCastException.
      DashLineView lineView = (DashLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, otherwise ClassCastException is thrown.
      return new DialogEditRoleAnswerBinding((ConstraintLayout) rootView, answerEdit, cancelButton,
          lineView, saveButton);
    }
    // id still holds the failed lookup's value here, and its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
