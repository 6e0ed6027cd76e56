/*
 * Binds a photo item layout with a ConstraintLayout root and seven required children. The children
 * include an ImageFilterView, a Lottie animation view, a reload image view, a LinearLayout, a
 * ChatPhotoCountDownView and a tip text view. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up the seven ids in a fixed order and throws an exception naming the
 * first one that is missing. If every lookup succeeds, bind hands all seven views and the root to
 * the private constructor, which stores each in a final public field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.ChatPhotoCountDownView;

public final class ItemChatServerPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final LinearLayout timeInfoLayout;

  @NonNull
  public final ChatPhotoCountDownView tvCountDown;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private ItemChatServerPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageFilterView ivPhoto, @NonNull LottieAnimationView lottieLoading,
      @NonNull AppCompatImageView reloadButton, @NonNull LinearLayout timeInfoLayout,
      @NonNull ChatPhotoCountDownView tvCountDown, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivPhoto = ivPhoto;
    this.lottieLoading = lottieLoading;
    this.reloadButton = reloadButton;
    this.timeInfoLayout = timeInfoLayout;
    this.tvCountDown = tvCountDown;
    this.tvTip = tvTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatServerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatServerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_chat_server_photo, parent, false);
    // parent must be non-null when attachToParent is true; the root is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seven ids. A found view of the
   * wrong type fails with ClassCastException at its own assignment.
   */
  @NonNull
  public static ItemChatServerPhotoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // Lookups break at the first null, so id always names the view that failed. Example: if
    // bg_view, iv_photo and lottie_loading are found but reload_button is not, id holds the
    // reload_button id, and the last three ids are never searched for.
    missingId: {
      id = R.id.bg_view;
      // Declared as a plain View, so any view type under bg_view is accepted.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageFilterView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.reload_button;
      AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.time_info_layout;
      LinearLayout timeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // Only a ChatPhotoCountDownView, or a subclass of it, can be assigned here.
      ChatPhotoCountDownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // seven lookups have succeeded.
      return new ItemChatServerPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
          lottieLoading, reloadButton, timeInfoLayout, tvCountDown, tvTip);
    }
    // getResourceName converts the id of the failed lookup into its package:type/entry name and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
