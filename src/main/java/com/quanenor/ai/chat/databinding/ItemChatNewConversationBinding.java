/*
 * Binds an item layout with a ConstraintLayout root and two required children. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up blur_view and then
 * tv_context_cleaned. If either is missing, it throws an exception naming that id; otherwise it
 * builds the binding, which exposes the blur view.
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
import com.github.mmin18.widget.RealtimeBlurView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ItemChatNewConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private ItemChatNewConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull YoloTextView tvContextCleaned) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the item root rather than the parent, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_chat_new_conversation, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNewConversationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // The block ends in a return, so the throw below is reached only by a break. Example: if
    // blur_view is absent, id holds the blur_view id at the break and tv_context_cleaned is never
    // searched for.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tv_context_cleaned;
      YoloTextView tvContextCleaned = ViewBindings.findChildViewById(rootView, id);
      if (tvContextCleaned == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemChatNewConversationBinding((ConstraintLayout) rootView, blurView,
          tvContextCleaned);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
