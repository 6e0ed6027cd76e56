/*
 * Inflates or wraps the dialog_loading layout and exposes its AssetsVideoView as videoView. Both
 * inflate overloads end in bind, which looks up tv_loading and video_view under the given root,
 * casts the root to ConstraintLayout and builds the binding. bind requires both views to be
 * present, even though only videoView is kept as a field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AssetsVideoView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsVideoView videoView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView tvLoading,
      @NonNull AssetsVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; parent only supplies layout
    // parameters, and attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_loading;
      YoloTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.video_view;
      AssetsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogLoadingBinding((ConstraintLayout) rootView, tvLoading, videoView);
    }
    // id still holds the last id tried, so if tv_loading is found but video_view is not, the
    // message names video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
