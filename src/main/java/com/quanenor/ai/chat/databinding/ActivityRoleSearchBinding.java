/*
 * Wraps the activity_role_search layout in a holder with typed final fields for its back button,
 * clear button, search button, search edit field and ViewPager2. Callers get an instance from
 * either inflate method, which builds the view tree and passes it to bind, or they call bind on a
 * tree that is already inflated. bind looks up each view by id and returns the filled holder, or
 * throws if any view is absent.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.RtlImageView;

public final class ActivityRoleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatTextView searchButton;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, and only after all five lookups have returned
   * non-null views.
   */
  private ActivityRoleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatTextView searchButton, @NonNull AppCompatEditText searchEdit,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout params and
    // attachment happens in the next step. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_role_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result breaks out with id holding exactly that view's
      // id. For example, if back_button is found but clear_button is not, id equals
      // R.id.clear_button and the message names clear_button.
      id = R.id.back_button;
      RtlImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The short and the fully qualified R references resolve to the same imported class, so both
      // forms read the same ids.
      id = com.bytejourney.and.whisper.R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRoleSearchBinding((ConstraintLayout) rootView, backButton, clearButton,
          searchButton, searchEdit, viewPager);
    }
    // getResourceName returns the package-qualified resource name, so the message ends in
    // something like id/search_edit rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
