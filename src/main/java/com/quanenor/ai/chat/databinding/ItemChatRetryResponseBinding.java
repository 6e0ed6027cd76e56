/*
 * Binds an item layout with a ConstraintLayout root and a single required retry_button text view.
 * Both inflate methods end in bind, which either returns the binding or throws naming the missing
 * id.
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

public final class ItemChatRetryResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView retryButton;

  private ItemChatRetryResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRetryResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRetryResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item root; a non-null parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_chat_retry_response, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRetryResponseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // With only one lookup, a break always leaves id set to the retry_button id, so the message
    // can name only that view.
    missingId: {
      id = R.id.retry_button;
      // A view with this id but a type other than AppCompatTextView fails with ClassCastException
      // at this assignment.
      AppCompatTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatRetryResponseBinding((ConstraintLayout) rootView, retryButton);
    }
    // getResourceName turns the id into its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
