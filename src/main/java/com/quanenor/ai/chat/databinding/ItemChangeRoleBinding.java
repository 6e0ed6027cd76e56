/*
 * Binds an item layout whose root is a ConstraintLayout. Both inflate methods inflate the layout
 * and pass its root to bind. bind looks up three ids in order and throws on the first one that is
 * missing. On success it builds the binding, which keeps the root and the view_sel view as fields.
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
import com.quanenor.ai.chat.widgets.CircularImage;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ItemChangeRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final View viewSel;

  /**
   * Private, and called only from bind after all three lookups have succeeded.
   */
  private ItemChangeRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImage ivChangeRole, @NonNull YoloTextView tvChangeRoleName,
      @NonNull View viewSel) {
    this.rootView = rootView;
    this.viewSel = viewSel;
  }

  @NonNull
  public static ItemChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_change_role, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeRoleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // Lookups run in order and break at the first null. Example: if iv_change_role is found but
    // tv_change_role_name is not, id holds the tv_change_role_name id at the break, so the
    // exception names it and view_sel is never searched for.
    missingId: {
      id = R.id.iv_change_role;
      CircularImage ivChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_change_role_name;
      YoloTextView tvChangeRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRoleName == null) {
        break missingId;
      }

      id = R.id.view_sel;
      View viewSel = ViewBindings.findChildViewById(rootView, id);
      if (viewSel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; a found view of the wrong
      // type fails earlier, at its own assignment.
      return new ItemChangeRoleBinding((ConstraintLayout) rootView, ivChangeRole, tvChangeRoleName,
          viewSel);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
