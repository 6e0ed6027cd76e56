/*
 * Binds the account detail screen's inflated layout to typed references for its nine required
 * child views, kept beside the root ConstraintLayout. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they inflated themselves. bind
 * looks up each child by resource id in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws with the resource name of the first missing id. All fields are
 * final, so the references never change for the life of the binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class ActivityAccountDetailBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView deleteAccountButton;

  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final AppCompatTextView tvTip;

  private ActivityAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView deleteAccountButton,
      @NonNull LinearLayout facebookButton, @NonNull LinearLayout googleLoginButton,
      @NonNull LinearLayout loginLayout, @NonNull AppCompatTextView logoutButton,
      @NonNull RecyclerView recyclerView, @NonNull View titleBar, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteAccountButton = deleteAccountButton;
    this.facebookButton = facebookButton;
    this.googleLoginButton = googleLoginButton;
    this.loginLayout = loginLayout;
    this.logoutButton = logoutButton;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the layout
    // root itself and not the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_account_detail,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first one in
    // this order is reported. For example, a layout lacking both logout_button and tv_tip fails
    // naming logout_button.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.delete_account_button;
      AppCompatTextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.facebook_button;
      LinearLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.google_login_button;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.logout_button;
      AppCompatTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.bytejourney.and.whisper.R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityAccountDetailBinding((ConstraintLayout) rootView, backButton,
          deleteAccountButton, facebookButton, googleLoginButton, loginLayout, logoutButton,
          recyclerView, titleBar, tvTip);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
