/*
 * Inflates or binds the home category list item layout, requiring an AppCompatTextView with the id
 * tv_category. It is exposed as tvCategory beside the root ConstraintLayout. Both inflate
 * overloads delegate to bind, which throws a named error if the text view is missing.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class WaiItemHomeCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor from bind's lookup, so it is non-null for as long as the
   * binding exists.
   */
  @NonNull
  public final AppCompatTextView tvCategory;

  private WaiItemHomeCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiItemHomeCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaiItemHomeCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is a separate manual step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.wai_item_home_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiItemHomeCategoryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_category;
      // The lookup is typed by assignment, so a tv_category view of an incompatible class throws
      // ClassCastException here rather than returning null.
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new WaiItemHomeCategoryListBinding((ConstraintLayout) rootView, tvCategory);
    }
    // tv_category is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
