/*
 * Binds the dialog_edit_custom_role_info layout, which holds an edit field, buttons and a symbol
 * row, to a typed object. inflate creates the view tree and passes it to bind. bind checks eight
 * child ids in a fixed order and fails on the first one absent. line_view must be a DashLineView
 * and must exist, but the binding does not keep it. Seven children and the root are exposed as
 * final fields for callers to wire up.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.DashLineView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogEditCustomRoleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView cancelButton;

  @NonNull
  public final AppCompatTextView charTipButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final YoloTextView saveButton;

  @NonNull
  public final LinearLayout symbolLayout;

  @NonNull
  public final AppCompatTextView userTipButton;

  /**
   * lineView is received so the argument list matches bind's lookup order, but it is not assigned.
   * Callers who need it must find it from getRoot().
   */
  private DialogEditCustomRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView cancelButton, @NonNull AppCompatTextView charTipButton,
      @NonNull AppCompatImageView clearButton, @NonNull DashLineView lineView,
      @NonNull AppCompatEditText messageInput, @NonNull YoloTextView saveButton,
      @NonNull LinearLayout symbolLayout, @NonNull AppCompatTextView userTipButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.charTipButton = charTipButton;
    this.clearButton = clearButton;
    this.messageInput = messageInput;
    this.saveButton = saveButton;
    this.symbolLayout = symbolLayout;
    this.userTipButton = userTipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is the same class as the imported R. Attach is always false here, so
    // any attaching happens in the explicit addView below.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.dialog_edit_custom_role_info,
        parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomRoleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then breaks on null, so the shared throw after the block names the
    // first absent view. For example, if line_view and user_tip_button are both missing, line_view
    // is reported, because it is checked fourth and user_tip_button eighth.
    missingId: {
      id = R.id.cancel_button;
      YoloTextView cancelButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.char_tip_button;
      AppCompatTextView charTipButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (charTipButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.clear_button;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.line_view;
      // This lookup only gates success: lineView is checked for null and passed on, but the
      // binding does not keep it.
      DashLineView lineView = (DashLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.message_input;
      // A message_input that is not an AppCompatEditText throws ClassCastException here rather
      // than the missing-view error.
      AppCompatEditText messageInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.save_button;
      YoloTextView saveButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.symbol_layout;
      LinearLayout symbolLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (symbolLayout == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.user_tip_button;
      AppCompatTextView userTipButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userTipButton == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise, even
      // after all eight lookups pass.
      return new DialogEditCustomRoleInfoBinding((ConstraintLayout) rootView, cancelButton,
          charTipButton, clearButton, lineView, messageInput, saveButton, symbolLayout,
          userTipButton);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
