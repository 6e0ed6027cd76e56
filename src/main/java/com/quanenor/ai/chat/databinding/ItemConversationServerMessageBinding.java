/*
 * Builds a typed view holder for the item_conversation_server_message layout. Both inflate
 * overloads end in bind, which resolves six required children in order: the edit button and edit
 * layout, the divider, the refresh and resend buttons, and the message text. If a lookup returns
 * null, the search stops and a NullPointerException reports that view's resource name. Otherwise
 * all six references and the ConstraintLayout root are stored in fields that cannot be reassigned,
 * and callers reach them directly or through getRoot.
 */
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

public final class ItemConversationServerMessageBinding implements ViewBinding {
  /**
   * Root view of the row. It is exposed only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivDivide;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final AppCompatImageView resendButton;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private constructor. bind is the only caller, and it passes references that have each been
   * found.
   */
  private ItemConversationServerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editButton, @NonNull LinearLayout editLayout,
      @NonNull View ivDivide, @NonNull AppCompatImageView refreshButton,
      @NonNull AppCompatImageView resendButton, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.editLayout = editLayout;
    this.ivDivide = ivDivide;
    this.refreshButton = refreshButton;
    this.resendButton = resendButton;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationServerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationServerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params. Attaching is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_server_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationServerMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. A break therefore carries out the ID of the first
    // view that could not be found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.edit_button;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_divide;
      View ivDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemConversationServerMessageBinding((ConstraintLayout) rootView, editButton,
          editLayout, ivDivide, refreshButton, resendButton, tvMessage);
    }
    // The local String named missingId does not clash with the label of the same name, because
    // labels and variables are separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
