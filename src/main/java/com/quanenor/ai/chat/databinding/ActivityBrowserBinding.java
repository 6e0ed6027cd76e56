/*
 * Binds the browser screen's layout to typed references for an AnimateHorizontalProgressBar, an
 * ImageView and a BaseWebView under a ConstraintLayout root. inflate always inflates unattached,
 * adds the root to the parent only when asked, and passes the root to bind. bind finds the three
 * children by id in order and throws NullPointerException with the resource name of the first one
 * not found.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AnimateHorizontalProgressBar;
import com.bribeza.base.base.BaseWebView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public final AnimateHorizontalProgressBar progressBar;

  /**
   * Holds the view with id refersh; the constructor parameter that fills it is named refresh.
   */
  @NonNull
  public final ImageView refersh;

  @NonNull
  public final BaseWebView webView;

  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimateHorizontalProgressBar progressBar, @NonNull ImageView refresh,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refersh = refresh;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view passed to bind is the layout root itself and not the
    // parent.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_browser, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run progress_bar, then refersh, then webView; a layout missing both refersh and
    // webView fails naming refersh.
    missingId: {
      id = R.id.progress_bar;
      AnimateHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.refersh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, progressBar, refresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
