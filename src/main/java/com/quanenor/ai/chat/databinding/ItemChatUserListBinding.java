/*
 * Wraps the item_chat_user_list layout, whose root is a LinearLayout, in a holder of typed child
 * references. inflate creates the views and always delegates to bind. bind finds nine required
 * descendants by ID in a fixed order, and the first one absent stops the search with a
 * NullPointerException naming it. On success, the public final fields give direct access to the
 * cover image, the buttons, the text views and the inner ConstraintLayout, and getRoot returns the
 * outer LinearLayout.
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
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ItemChatUserListBinding implements ViewBinding {
  /**
   * Outermost view of the layout. Unlike itemLayout, it is a LinearLayout, and it is reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout topButton;

  @NonNull
  public final AppCompatTextView tvLastMessage;

  @NonNull
  public final YoloTextView tvMessageCount;

  @NonNull
  public final YoloTextView tvTop;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so bind is the only place that creates instances, and only after every argument has
   * been looked up and found.
   */
  private ItemChatUserListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cover,
      @NonNull LinearLayout deleteButton, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayout topButton,
      @NonNull AppCompatTextView tvLastMessage, @NonNull YoloTextView tvMessageCount,
      @NonNull YoloTextView tvTop, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.itemLayout = itemLayout;
    this.ivState = ivState;
    this.topButton = topButton;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvTop = tvTop;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given, so the result is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater itself. When attachToParent is true, the root
    // is added by hand, so a null parent with true would fail on addView.
    View root = inflater.inflate(R.layout.item_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. The value it holds when a break leaves the block is the ID
    // that was not found, and the message after the block is built from it.
    missingId: {
      id = R.id.cover;
      // Searches below rootView for the cover ID. A null result means the layout has no such view.
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.top_button;
      LinearLayout topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      AppCompatTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      YoloTextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      YoloTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be of that type. Otherwise this
      // throws ClassCastException instead of the missing-view exception.
      return new ItemChatUserListBinding((LinearLayout) rootView, cover, deleteButton, itemLayout,
          ivState, topButton, tvLastMessage, tvMessageCount, tvTop, tvUserName);
    }
    // Converts the failed numeric ID into its resource name, for example the name for tv_user_name
    // if only that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
