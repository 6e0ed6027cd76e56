/*
 * Binds the fragment_role_unlock_purchase layout to typed fields for the purchase list, action
 * buttons, policy links, texts, images and a video view. inflate builds the tree and calls bind,
 * which looks up fifteen children in order, casts each and passes them with the root to the
 * private constructor. The first id not found stops the lookup and is named in a
 * NullPointerException, so a returned binding holds a view in every field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.AssetsVideoView;
import com.quanenor.ai.chat.widgets.YoloTextView;

/**
 * Besides framework and AndroidX views, the fields use the project widgets YoloTextView and
 * AssetsVideoView, so bind casts to those types.
 */
public final class FragmentRoleUnlockPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnPurchase;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView ivVideoShadow;

    @NonNull
    public final AppCompatImageView ivVipBg;

    @NonNull
    public final FrameLayout loopImageLayout;

    /**
     * privacy_button, restore_button and term_use_button are all cast to YoloTextView; a plain
     * TextView under any of those ids would throw ClassCastException in bind.
     */
    @NonNull
    public final YoloTextView privacyButton;

    @NonNull
    public final YoloTextView restoreButton;

    /**
     * Typed as RecyclerView, so the rv_purchases id must be on a RecyclerView or a subclass.
     */
    @NonNull
    public final RecyclerView rvPurchases;

    @NonNull
    public final YoloTextView termUseButton;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvPolicyTip;

    @NonNull
    public final AppCompatTextView tvPurchase;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Cast from video_view to the project's AssetsVideoView; the layout must use that widget or a
     * subclass under this id.
     */
    @NonNull
    public final AssetsVideoView videoView;

    private FragmentRoleUnlockPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPurchase, @NonNull ConstraintLayout clSubContent,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivVideoShadow,
            @NonNull AppCompatImageView ivVipBg, @NonNull FrameLayout loopImageLayout,
            @NonNull YoloTextView privacyButton, @NonNull YoloTextView restoreButton,
            @NonNull RecyclerView rvPurchases, @NonNull YoloTextView termUseButton,
            @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPolicyTip,
            @NonNull AppCompatTextView tvPurchase, @NonNull AppCompatTextView tvTitle,
            @NonNull AssetsVideoView videoView) {
        this.rootView = rootView;
        this.btnPurchase = btnPurchase;
        this.closeButton = closeButton;
        this.ivVideoShadow = ivVideoShadow;
        this.ivVipBg = ivVipBg;
        this.loopImageLayout = loopImageLayout;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.rvPurchases = rvPurchases;
        this.termUseButton = termUseButton;
        this.tvDesc = tvDesc;
        this.tvPolicyTip = tvPolicyTip;
        this.tvPurchase = tvPurchase;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoleUnlockPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleUnlockPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own root rather than parent; attaching
        // is manual and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_role_unlock_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleUnlockPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Lookups run in the order written below; once one fails, none of the later views are
        // looked up, so the error names only the first absent id.
        missingId: {
            id = R.id.btn_purchase;
            FrameLayout btnPurchase = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.cl_sub_content;
            ConstraintLayout clSubContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubContent == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_video_shadow;
            AppCompatImageView ivVideoShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShadow == null) {
                break missingId;
            }

            id = R.id.iv_vip_bg;
            AppCompatImageView ivVipBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.loop_image_layout;
            FrameLayout loopImageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loopImageLayout == null) {
                break missingId;
            }

            id = R.id.privacy_button;
            YoloTextView privacyButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.restore_button;
            YoloTextView restoreButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.rv_purchases;
            RecyclerView rvPurchases = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPurchases == null) {
                break missingId;
            }

            id = R.id.term_use_button;
            YoloTextView termUseButton = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (termUseButton == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_policy_tip;
            AppCompatTextView tvPolicyTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTip == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            // tv_title is also used in other layouts, but the lookup only searches this rootView,
            // so it finds the view belonging to this layout.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            AssetsVideoView videoView = (AssetsVideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Every lookup succeeded; the root itself must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new FragmentRoleUnlockPurchaseBinding((ConstraintLayout) rootView, btnPurchase,
                    clSubContent, closeButton, ivVideoShadow, ivVipBg, loopImageLayout,
                    privacyButton, restoreButton, rvPurchases, termUseButton, tvDesc,
                    tvPolicyTip, tvPurchase, tvTitle, videoView);
        }
        // For example, if rv_purchases is absent, id is left at R.id.rv_purchases and the thrown
        // message ends with its resource name in the form package:id/rv_purchases.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
