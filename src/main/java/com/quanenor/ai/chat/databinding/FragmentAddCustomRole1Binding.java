/*
 * Turns the fragment_add_custom_role1 layout into a typed holder of its ConstraintLayout root and
 * four child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which searches for each required id in a fixed order. It then either
 * builds the binding or throws, naming the first id it could not find.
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

public final class FragmentAddCustomRole1Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView femaleButton;

  @NonNull
  public final AppCompatTextView maleButton;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Private so every instance comes through bind, which has already checked each view for null.
   */
  private FragmentAddCustomRole1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView femaleButton, @NonNull AppCompatTextView maleButton,
      @NonNull AppCompatEditText nameEdit, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.nameEdit = nameEdit;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView below throws NullPointerException;
    // here the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_add_custom_role1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the view being
    // sought, so the return inside is reached only when all four lookups succeed.
    missingId: {
      id = R.id.female_button;
      AppCompatTextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.male_button;
      AppCompatTextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddCustomRole1Binding((ConstraintLayout) rootView, femaleButton,
          maleButton, nameEdit, saveButton);
    }
    // Example: with male_button absent, id holds R.id.male_button and the message ends with its
    // package:id/male_button resource name; if several are absent, only the first in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
