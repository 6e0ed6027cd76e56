/*
 * Binds the fragment_add_custom_role5 layout and exposes back and save buttons plus a RecyclerView
 * as final fields on its ConstraintLayout root. bind looks up back_button, recycler_view,
 * save_button and tv_name in that order and throws, naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class FragmentAddCustomRole5Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backButton;

  /**
   * Only the view is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView saveButton;

  private FragmentAddCustomRole5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView saveButton, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root loses its XML layout params and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies
    // layout params only, and attaching happens below.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.fragment_add_custom_role5,
        parent, false);
    // Callers passing true must also pass a parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole5Binding bind(@NonNull View rootView) {
    int id;
    // Example: if recycler_view is missing, back_button is found, id becomes R.id.recycler_view,
    // the break skips save_button and tv_name, and the error names recycler_view.
    missingId: {
      id = R.id.back_button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.recycler_view;
      // A view under recycler_view that is not a RecyclerView fails this assignment with
      // ClassCastException instead of reaching the missing-id error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the lookups above only search below it.
      return new FragmentAddCustomRole5Binding((ConstraintLayout) rootView, backButton, recyclerView,
          saveButton, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
