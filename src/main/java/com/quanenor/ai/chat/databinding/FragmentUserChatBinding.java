/*
 * Gives typed access to the views of one inflated fragment layout so callers do not repeat
 * lookups. Both inflate methods inflate the layout and end in bind; callers that already hold an
 * inflated root can call bind directly. bind searches the root's descendants for twelve ids in a
 * fixed order, stops at the first one that is missing, and throws an exception that names it. If
 * all twelve are found, bind passes every view to the private constructor. The resulting instance
 * has only final fields, and getRoot returns the same root that bind received.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class FragmentUserChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCustomButton;

  @NonNull
  public final AppBarLayout appbarView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final RecyclerView chatUserList;

  @NonNull
  public final View customButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final View headView;

  @NonNull
  public final AppCompatImageView ivCustomCharacter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCustomCharacter;

  @NonNull
  public final YoloTextView tvMyCharacter;

  /**
   * Private, so an instance exists only after bind has found every required view; each argument is
   * non-null by the time it arrives here.
   */
  private FragmentUserChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCustomButton, @NonNull AppBarLayout appbarView,
      @NonNull FrameLayout bannerAdContainer, @NonNull RecyclerView chatUserList,
      @NonNull CoordinatorLayout coordinator, @NonNull View customButton,
      @NonNull LinearLayout emptyView, @NonNull View headView,
      @NonNull AppCompatImageView ivCustomCharacter, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCustomCharacter, @NonNull YoloTextView tvMyCharacter) {
    this.rootView = rootView;
    this.addCustomButton = addCustomButton;
    this.appbarView = appbarView;
    this.bannerAdContainer = bannerAdContainer;
    this.chatUserList = chatUserList;
    this.customButton = customButton;
    this.emptyView = emptyView;
    this.headView = headView;
    this.ivCustomCharacter = ivCustomCharacter;
    this.recyclerView = recyclerView;
    this.tvCustomCharacter = tvCustomCharacter;
    this.tvMyCharacter = tvMyCharacter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_user_chat, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, so the binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all twelve ids. A view that has a
   * listed id but a different type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentUserChatBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // The labeled block ends in a return, so the lines after it run only through a break from a
    // failed lookup. Example: if add_custom_button is found but appbar_view is not, id still holds
    // the appbar_view id at the break, so the message names that view and the later ten ids are
    // never searched for.
    missingId: {
      id = R.id.add_custom_button;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // null is treated here as a missing view.
      AppCompatImageView addCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomButton == null) {
        break missingId;
      }

      id = R.id.appbar_view;
      AppBarLayout appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.chat_user_list;
      RecyclerView chatUserList = ViewBindings.findChildViewById(rootView, id);
      if (chatUserList == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.custom_button;
      View customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_custom_character;
      AppCompatImageView ivCustomCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomCharacter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_custom_character;
      AppCompatTextView tvCustomCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCharacter == null) {
        break missingId;
      }

      id = R.id.tv_my_character;
      YoloTextView tvMyCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCharacter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; this happens
      // only after all twelve lookups have succeeded.
      return new FragmentUserChatBinding((ConstraintLayout) rootView, addCustomButton, appbarView,
          bannerAdContainer, chatUserList, coordinator, customButton, emptyView, headView,
          ivCustomCharacter, recyclerView, tvCustomCharacter, tvMyCharacter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
