/*
 * Binds the item_girl_list layout, exposing its ConstraintLayout root, an ImageFilterView named
 * cover and a selection view. inflate builds the tree and hands it to bind. bind finds both
 * children by ID and throws naming the first one it cannot find.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemGirlListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageFilterView. If the layout puts a different class under R.id.cover, the cast
   * inside findChildViewById fails during bind.
   */
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final View selectView;

  private ItemGirlListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView cover,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.cover = cover;
    this.selectView = selectView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_girl_list, parent, false);
    // Attaching needs a non-null parent; the view was inflated detached, so this is the only place
    // it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break from this block leaves the ID of the
    // missing child for the error message.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemGirlListBinding((ConstraintLayout) rootView, cover, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
