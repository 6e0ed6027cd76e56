/*
 * Binds the fragment_add_custom_role2 layout's ConstraintLayout root and exposes its greeting edit
 * field and save button as final fields. Inflation always goes through bind, which requires
 * greeting_edit, save_button and tv_name in that order and throws for the first one it cannot
 * find.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class FragmentAddCustomRole2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText greetingEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  private FragmentAddCustomRole2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText greetingEdit, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.greetingEdit = greetingEdit;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the detached root; when attachToParent is true, a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_add_custom_role2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps to the throw below with id left at the id being searched.
    missingId: {
      id = R.id.greeting_edit;
      AppCompatEditText greetingEdit = ViewBindings.findChildViewById(rootView, id);
      if (greetingEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // A view that exists under tv_name but is not an AppCompatTextView fails at this typed
      // assignment with ClassCastException, not with the missing-view error.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentAddCustomRole2Binding((ConstraintLayout) rootView, greetingEdit,
          saveButton, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
