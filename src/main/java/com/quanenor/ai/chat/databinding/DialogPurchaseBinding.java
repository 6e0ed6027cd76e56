/*
 * Inflates or wraps the dialog_purchase layout and exposes five views: cancel and retry buttons, a
 * title, a description and an AssetsVideoView loading view. bind looks them up in a fixed order:
 * cancel_button, loading_view, retry_button, tv_desc, then tv_title. It keeps the id being tried
 * in id, and on the first null it jumps past the constructor to throw NullPointerException naming
 * that id. Only when all five are found is the root cast to ConstraintLayout and the binding
 * built.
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

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AssetsVideoView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AssetsVideoView loadingView;

  @NonNull
  public final AppCompatTextView retryButton;

  @NonNull
  public final YoloTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Argument order matches the field order, and bind passes the views in that same order; because
   * three arguments share the AppCompatTextView type, swapping two of them would not be caught by
   * the compiler.
   */
  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AssetsVideoView loadingView,
      @NonNull AppCompatTextView retryButton, @NonNull YoloTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully written R is the same class as the imported one. Because inflate never attaches
    // here, the returned view is the layout root.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Example: if cancel_button exists but loading_view does not, the break leaves id at
      // loading_view, and the retry_button, tv_desc and tv_title lookups never run.
      id = com.bytejourney.and.whisper.R.id.loading_view;
      AssetsVideoView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.retry_button;
      AppCompatTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_desc;
      YoloTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPurchaseBinding((ConstraintLayout) rootView, cancelButton, loadingView,
          retryButton, tvDesc, tvTitle);
    }
    // Runs only after a break, because a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
