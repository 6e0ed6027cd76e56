/*
 * Gives typed access to the item_chat_wait layout. inflate creates the view tree and always hands
 * it to bind. bind requires a tv_content child before building the holder, and the holder then
 * exposes the ConstraintLayout root through getRoot.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemChatWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChatWaitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_chat_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_content is the only ID checked. If it is absent, id still holds it when control reaches
      // the throw below.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new ItemChatWaitBinding((ConstraintLayout) rootView, tvContent);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
