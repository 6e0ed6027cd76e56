/*
 * Binds the views of the fragment_default_purchase layout to typed fields, so callers reach them
 * without their own id lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or they call bind directly on a tree they already
 * inflated. bind resolves thirteen ids in a fixed order and either returns a fully filled binding
 * or throws on the first id it cannot find, so no field of an instance is ever null. The layout
 * root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

/**
 * Instances come only from bind, since the constructor is private; the binding holds ten child
 * views plus the root and adds no behaviour beyond getRoot.
 */
public final class FragmentDefaultPurchaseBinding implements ViewBinding {
    /**
     * This is the same view that bind received, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnPurchase;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView headView;

    @NonNull
    public final YoloTextView privacyButton;

    @NonNull
    public final YoloTextView restoreButton;

    @NonNull
    public final RecyclerView rvPurchases;

    @NonNull
    public final YoloTextView termUseButton;

    @NonNull
    public final AppCompatTextView tvPolicyTip;

    @NonNull
    public final AppCompatTextView tvPurchase;

    @NonNull
    public final AppCompatTextView tvTipViewImage;

    /**
     * Every argument was found by bind before this call, so none is null; clSubContent, infoLayout
     * and ivTitle are accepted here but not kept in fields.
     */
    private FragmentDefaultPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPurchase, @NonNull ConstraintLayout clSubContent,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView headView,
            @NonNull LinearLayout infoLayout, @NonNull AppCompatImageView ivTitle,
            @NonNull YoloTextView privacyButton, @NonNull YoloTextView restoreButton,
            @NonNull RecyclerView rvPurchases, @NonNull YoloTextView termUseButton,
            @NonNull AppCompatTextView tvPolicyTip, @NonNull AppCompatTextView tvPurchase,
            @NonNull AppCompatTextView tvTipViewImage) {
        this.rootView = rootView;
        this.btnPurchase = btnPurchase;
        this.closeButton = closeButton;
        this.headView = headView;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.rvPurchases = rvPurchases;
        this.termUseButton = termUseButton;
        this.tvPolicyTip = tvPolicyTip;
        this.tvPurchase = tvPurchase;
        this.tvTipViewImage = tvTipViewImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefaultPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, and its own layout_ attributes do not
        // become layout params until it is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefaultPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the layout root; with true,
        // the inflater would return the parent, and bind would cast and search the wrong view. A
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_default_purchase, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException; the root is attached before bind runs, so a failure in bind
            // leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefaultPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out of this block and skips the constructor, landing on the error
        // path with id still holding the failed id; reaching the return means all thirteen views
        // were found.
        missingId: {
            // The order of the lookups decides which id is reported: if both head_view and
            // tv_purchase are absent, head_view is named, because the block breaks there first.
            id = R.id.btn_purchase;
            FrameLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.cl_sub_content;
            ConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
            if (clSubContent == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.head_view;
            AppCompatImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.iv_title;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.privacy_button;
            YoloTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.restore_button;
            YoloTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.rv_purchases;
            RecyclerView rvPurchases = ViewBindings.findChildViewById(rootView, id);
            if (rvPurchases == null) {
                break missingId;
            }

            id = R.id.term_use_button;
            YoloTextView termUseButton = ViewBindings.findChildViewById(rootView, id);
            if (termUseButton == null) {
                break missingId;
            }

            id = R.id.tv_policy_tip;
            AppCompatTextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTip == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            AppCompatTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tv_tip_view_image;
            AppCompatTextView tvTipViewImage = ViewBindings.findChildViewById(rootView, id);
            if (tvTipViewImage == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // even when every child id was found.
            return new FragmentDefaultPurchaseBinding((ConstraintLayout) rootView, btnPurchase,
                    clSubContent, closeButton, headView, infoLayout, ivTitle, privacyButton,
                    restoreButton, rvPurchases, termUseButton, tvPolicyTip, tvPurchase,
                    tvTipViewImage);
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/entry
        // name, so the message shows a readable view name and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without close_button yields a message ending in id/close_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
