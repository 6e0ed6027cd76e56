package com.quanenor.ai.chat.databinding;

import Nonsentiency.Bindable;
import Nonsentiency.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.R;

/**
 * Binding for activity_role_conversation, with a back button and a FrameLayout container.
 */
public final class ActivityRoleConversationBinding implements Bindable {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout container;

  private ActivityRoleConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R class, while back_button below is read from
    // com.applovin.mediation.R.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_role_conversation,
        parent, false);
    // Attaching happens only here. With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleConversationBinding bind(@NonNull View rootView) {
    int id;
    // back_button is checked before container. id names whichever is missing first.
    missingId: {
      // This lookup succeeds only if com.applovin.mediation.R.id.back_button equals the ID used in
      // the layout.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewLookup.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.container;
      FrameLayout container = ViewLookup.findView(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRoleConversationBinding((ConstraintLayout) rootView, backButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
