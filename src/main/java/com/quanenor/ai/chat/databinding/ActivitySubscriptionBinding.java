/*
 * Binds the activity_subscription layout, checking by id that thirteen child views exist before
 * building a holder. Of those views, tipLayout is the one exposed as a field; the rest of the tree
 * is reached through getRoot(). The flow matches the other bindings in this package: the tree is
 * created, optionally attached to a parent, then resolved view by view. The first missing id is
 * reported in a NullPointerException.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AssetsVideoView;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every instance because bind throws before construction if tip_layout is absent.
   */
  @NonNull
  public final FrameLayout tipLayout;

  /**
   * Parameters follow the same order as the lookups in bind. Construction happens only after each
   * of them resolved to a view.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPurchase, @NonNull ConstraintLayout clSubContent,
      @NonNull ImageView ivCancel, @NonNull AppCompatImageView ivVipBg,
      @NonNull RecyclerView rvPurchases, @NonNull FrameLayout tipLayout,
      @NonNull YoloTextView tvCountdownTime, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvRestore, @NonNull AppCompatTextView tvTerms,
      @NonNull AppCompatTextView tvTipSubtitle, @NonNull AppCompatTextView tvTipTitle,
      @NonNull AssetsVideoView videoView) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A true attachToParent then adds the root by hand, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every lookup must succeed, including views the instance does not keep, so removing any of
      // these ids from the layout makes bind throw. For example, a layout without tv_restore fails
      // after the first eight lookups succeed, with id left at R.id.tv_restore.
      id = R.id.btn_purchase;
      AppCompatTextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.cl_sub_content;
      ConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.rv_purchases;
      RecyclerView rvPurchases = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchases == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      FrameLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      // Typed as the app's YoloTextView, so a tv_countdown_time declared as a different class
      // would fail the generic cast inside the lookup.
      YoloTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_tip_subtitle;
      AppCompatTextView tvTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      AppCompatTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      AssetsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires a
      // ConstraintLayout root.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnPurchase,
          clSubContent, ivCancel, ivVipBg, rvPurchases, tipLayout, tvCountdownTime, tvPrivacy,
          tvRestore, tvTerms, tvTipSubtitle, tvTipTitle, videoView);
    }
    // Reports the qualified resource name, ending in an id such as id/tv_restore, for the view
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
