/*
 * Wraps the name-edit layout: it holds typed references to the ConstraintLayout root and four
 * child views, the back and clear image views, the text field and the save text view. inflate
 * builds the layout and passes its root to bind. bind can also be called directly on a tree that
 * is already inflated. bind finds each child by ID and only then calls the private constructor, so
 * an instance only exists once every child has been found. All fields are final, so the references
 * never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ActivityUserNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  private ActivityUserNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatEditText nameEdit, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.nameEdit = nameEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets the parent supply layout parameters while the root stays
    // detached. Attaching is done on the next lines instead, so when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_user_name_edit,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id always
    // holds the last ID tried, the message names the first missing view in lookup order. For
    // example, if back_button is found but clear_button is not, the exception reports
    // clear_button.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the subtree below rootView. The result is cast to the declared
      // type when it is assigned, so a view that has this ID but a different class throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even when all four children were found.
      return new ActivityUserNameEditBinding((ConstraintLayout) rootView, backButton, clearButton,
          nameEdit, saveButton);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
