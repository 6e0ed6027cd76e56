/*
 * Inflates or binds the loop-image layout, requiring two AppCompatImageView children,
 * external_image and origin_image, plus a HorizontalScrollView with the id scroll_view. The
 * inflate overloads only create the view and hand it to bind. bind checks the three ids in order
 * and either builds the binding around the root ConstraintLayout or throws, naming the first id it
 * could not find.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class LoopImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LoopImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView externalImage, @NonNull AppCompatImageView originImage,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LoopImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one, so the container that
    // later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout attributes. The manual
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run external_image, origin_image, then scroll_view, so if two are missing the error
    // names the earlier one.
    missingId: {
      id = R.id.external_image;
      AppCompatImageView externalImage = ViewBindings.findChildViewById(rootView, id);
      if (externalImage == null) {
        break missingId;
      }

      id = R.id.origin_image;
      AppCompatImageView originImage = ViewBindings.findChildViewById(rootView, id);
      if (originImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LoopImageLayoutBinding((ConstraintLayout) rootView, externalImage, originImage,
          scrollView);
    }
    // For example, a layout lacking scroll_view leaves id at R.id.scroll_view, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
