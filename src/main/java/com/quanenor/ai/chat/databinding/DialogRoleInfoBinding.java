/*
 * Wraps an inflated role-info dialog layout and gives typed access to six required child views
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only after all six
 * are found. If any child is absent, the lookup stops there and a NullPointerException names that
 * id, so a partly filled binding is never returned.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.LilitaOneTextView;

public final class DialogRoleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LilitaOneTextView chatBgButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LilitaOneTextView galleryButton;

  @NonNull
  public final LilitaOneTextView infoButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null
   * before calling here.
   */
  private DialogRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LilitaOneTextView chatBgButton, @NonNull AppCompatImageView closeButton,
      @NonNull LilitaOneTextView galleryButton, @NonNull LilitaOneTextView infoButton,
      @NonNull View lineView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chatBgButton = chatBgButton;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
    this.infoButton = infoButton;
    this.lineView = lineView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the failed lookup; if close_button is absent, chat_bg_button is found first, the
    // search stops at close_button, and gallery_button and later ids are never searched.
    missingId: {
      id = R.id.chat_bg_button;
      LilitaOneTextView chatBgButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBgButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      LilitaOneTextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      LilitaOneTextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even when every child was found.
      return new DialogRoleInfoBinding((ConstraintLayout) rootView, chatBgButton, closeButton,
          galleryButton, infoButton, lineView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters, while inflate still
    // returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_role_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
