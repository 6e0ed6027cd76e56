/*
 * Binds the activity_setup layout to a holder with typed final fields for its back button, bottom
 * shadow, indicator row, role image, scan line, top shadow container and ViewPager2. inflate
 * builds the tree from the layout resource and delegates to bind. bind resolves all seven views by
 * id in a fixed order and fails fast with the name of the first one it cannot find. Fields are set
 * only through the private constructor, so every instance holds non-null references to views found
 * under the same root.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytejourney.and.whisper.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Held as a plain View, so the layout may use any widget class for bottom_shadow without bind
   * failing on a cast.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final AppCompatImageView roleImage;

  @NonNull
  public final LinearLayout scanLine;

  @NonNull
  public final LinearLayout topShadowView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View bottomShadow,
      @NonNull LinearLayout indicatorLayout, @NonNull AppCompatImageView roleImage,
      @NonNull LinearLayout scanLine, @NonNull LinearLayout topShadowView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomShadow = bottomShadow;
    this.indicatorLayout = indicatorLayout;
    this.roleImage = roleImage;
    this.scanLine = scanLine;
    this.topShadowView = topShadowView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. Every child field was found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, when given, only shapes layout params. The
    // optional addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, so the break leaves id on the failing view. If only
      // scan_line were absent, the first five lookups would pass and the message would name
      // scan_line.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported.
      id = com.bytejourney.and.whisper.R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.role_image;
      AppCompatImageView roleImage = ViewBindings.findChildViewById(rootView, id);
      if (roleImage == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.scan_line;
      LinearLayout scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.top_shadow_view;
      LinearLayout topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySetupBinding((ConstraintLayout) rootView, backButton, bottomShadow,
          indicatorLayout, roleImage, scanLine, topShadowView, viewPager);
    }
    // Turns the integer id into its qualified resource name, so the exception text ends in a
    // readable id such as id/role_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
