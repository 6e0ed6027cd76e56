/*
 * Binds the item_plat_account_list layout, exposing its ConstraintLayout root and four children: a
 * logo image, a right arrow image, an email text view and a name text view. inflate creates the
 * tree and passes it to bind. bind resolves the four children by ID in a fixed order. It throws on
 * the first one that cannot be found, so every returned binding has all references set.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemPlatAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private constructor; only bind calls it, after all four lookups have returned non-null views.
   */
  private ItemPlatAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params. With a null
    // parent, as in the one-argument overload, the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.item_plat_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_logo, iv_right_arrow, tv_email, tv_name. For example, if both tv_email
    // and tv_name are missing, id stops at R.id.tv_email and only that one is reported.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPlatAccountListBinding((ConstraintLayout) rootView, ivLogo, ivRightArrow,
          tvEmail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resolved resource name rather than the raw integer ID, so the failing
    // view can be identified in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
