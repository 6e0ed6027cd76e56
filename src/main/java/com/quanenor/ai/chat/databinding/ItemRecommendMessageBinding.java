/*
 * Binds the item_recommend_message layout, exposing its ConstraintLayout root and a single message
 * text view. inflate creates the tree and passes it to bind, which throws naming the resource if
 * that view is absent.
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

public final class ItemRecommendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID tv_message, so the field name does not match the layout ID it
   * comes from.
   */
  @NonNull
  public final AppCompatTextView messageView;

  private ItemRecommendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_message, parent, false);
    // True requires a non-null parent, because the view is added to it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only below the root, so the message view cannot be the root
      // itself.
      id = R.id.tv_message;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ItemRecommendMessageBinding((ConstraintLayout) rootView, messageView);
    }
    // Reached only when the lookup above returned null; id still holds R.id.tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
