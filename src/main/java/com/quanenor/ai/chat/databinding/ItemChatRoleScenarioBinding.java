/*
 * Binds an item layout with a ConstraintLayout root that holds a blur view and a text view, and
 * exposes both. Both inflate methods inflate the layout and pass its root to bind. bind looks up
 * blur_view and then tv_role_scenario, throws an exception naming the first one missing, and
 * otherwise builds the binding.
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
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemChatRoleScenarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatTextView tvRoleScenario;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private ItemChatRoleScenarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatTextView tvRoleScenario) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.tvRoleScenario = tvRoleScenario;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoleScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoleScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_chat_role_scenario, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoleScenarioBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // The throw after this block runs only through a break. Example: if blur_view is found but
    // tv_role_scenario is not, id holds the tv_role_scenario id, and the message names it.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tv_role_scenario;
      // A view with this id but of another type throws ClassCastException at this assignment.
      AppCompatTextView tvRoleScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleScenario == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatRoleScenarioBinding((ConstraintLayout) rootView, blurView, tvRoleScenario);
    }
    // getResourceName converts the id of the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
