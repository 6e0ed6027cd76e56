/*
 * Binds an item layout with a ConstraintLayout root that holds an AudioMessageView and an
 * unread_view view, and exposes both. Both inflate methods end in bind. bind looks up the two ids
 * in order and throws an exception naming the first one missing; otherwise it returns a binding
 * with all three references set.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AudioMessageView;

public final class ItemChatServerAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioMessageView audioMessageView;

  @NonNull
  public final View unreadView;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ItemChatServerAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioMessageView audioMessageView, @NonNull View unreadView) {
    this.rootView = rootView;
    this.audioMessageView = audioMessageView;
    this.unreadView = unreadView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatServerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatServerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself; a non-null parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.item_chat_server_audio, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatServerAudioBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // Only a break reaches the lines after this block. Example: if audio_message_view is missing,
    // id holds its id at the break and unread_view is never searched for.
    missingId: {
      id = R.id.audio_message_view;
      AudioMessageView audioMessageView = ViewBindings.findChildViewById(rootView, id);
      if (audioMessageView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      // Declared as a plain View, so any view type under this id is accepted.
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatServerAudioBinding((ConstraintLayout) rootView, audioMessageView,
          unreadView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
