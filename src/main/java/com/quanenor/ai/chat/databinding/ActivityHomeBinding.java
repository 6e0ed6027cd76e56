/*
 * Binds the home screen layout, whose root is a DrawerLayout holding tab buttons, search and
 * profile buttons, a menu container and a ViewPager2. The inflate overloads build the tree and
 * pass it to bind. bind checks seven children in order and reuses the root itself as the drawer
 * field. It constructs the object only when every lookup succeeds; otherwise it throws with the
 * first missing ID.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.LilitaOneTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout below, because both come from the root passed to bind, so getRoot
   * and drawerLayout never refer to different views.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LilitaOneTextView chatButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so drawer calls made through this
   * field act on the top-level view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LilitaOneTextView exploreButton;

  @NonNull
  public final LinearLayout homeTabLayout;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView userProfileButton;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull LilitaOneTextView chatButton, @NonNull DrawerLayout drawerLayout,
      @NonNull LilitaOneTextView exploreButton, @NonNull LinearLayout homeTabLayout,
      @NonNull FrameLayout menuContainer, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView userProfileButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.drawerLayout = drawerLayout;
    this.exploreButton = exploreButton;
    this.homeTabLayout = homeTabLayout;
    this.menuContainer = menuContainer;
    this.searchButton = searchButton;
    this.userProfileButton = userProfileButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root without attaching it;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null result jumps past the return to the throw, and id still holds the ID that failed; for
    // example, a tree lacking only view_pager fails after six successful lookups and reports
    // view_pager.
    missingId: {
      id = R.id.chat_button;
      LilitaOneTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // The cast runs only after chat_button is found, so a root that is not a DrawerLayout and
      // also lacks chat_button reports the missing view instead of failing with a
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.explore_button;
      LilitaOneTextView exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      LinearLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.user_profile_button;
      AppCompatImageView userProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, chatButton, drawerLayout,
          exploreButton, homeTabLayout, menuContainer, searchButton, userProfileButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
