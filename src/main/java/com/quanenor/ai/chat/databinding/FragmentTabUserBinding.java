/*
 * Binds fragment_tab_user and exposes header ConstraintLayouts, image views, text labels, a
 * RecyclerView and a LinearLayout row as typed fields. bind requires twelve child ids, looked up
 * in a fixed order from head_layout to vip_ad_view, and throws on the first one missing. The
 * inflate overloads create the view tree and pass its root to bind, so both paths enforce the same
 * twelve checks. One child, iv_right_arrow, is cast to RtlImageView from the app's widgets package
 * rather than an AppCompat view.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.RtlImageView;

public final class FragmentTabUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivProLifetime;

    @NonNull
    public final AppCompatImageView ivVipFlag;

    /**
     * Found through the shared recycler_view id; the search is scoped to this layout's root, so it
     * never picks up a RecyclerView from the search screens.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout resetPrivacyButton;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvUserId;

    @NonNull
    public final ConstraintLayout vipAdView;

    /**
     * Takes one argument per required view in the same order bind finds them; being private, it is
     * reached only through bind, which keeps construction tied to the lookups.
     */
    private FragmentTabUserBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout headLayout, @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivProLifetime,
            @NonNull RtlImageView ivRightArrow, @NonNull AppCompatImageView ivVipFlag,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout resetPrivacyButton,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvUserId, @NonNull ConstraintLayout vipAdView) {
        this.rootView = rootView;
        this.headLayout = headLayout;
        this.ivAvatar = ivAvatar;
        this.ivProLifetime = ivProLifetime;
        this.ivVipFlag = ivVipFlag;
        this.recyclerView = recyclerView;
        this.resetPrivacyButton = resetPrivacyButton;
        this.tvName = tvName;
        this.tvUserId = tvUserId;
        this.vipAdView = vipAdView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabUserBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // addView runs before bind, so if a required view is missing the exception is thrown after
        // the root has already been added to parent.
        View root = inflater.inflate(R.layout.fragment_tab_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.head_layout;
            ConstraintLayout headLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_lifetime;
            AppCompatImageView ivProLifetime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProLifetime == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            // The view declared for iv_right_arrow must be RtlImageView or a subclass; any other
            // image class throws ClassCastException here rather than the missing-view error.
            RtlImageView ivRightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_vip_flag;
            AppCompatImageView ivVipFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset_privacy_button;
            LinearLayout resetPrivacyButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resetPrivacyButton == null) {
                break missingId;
            }

            // Each lookup searches the whole tree below the root, so a view's depth in the layout
            // does not matter; only its id and type do.
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            AppCompatTextView tvUserId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.vip_ad_view;
            ConstraintLayout vipAdView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipAdView == null) {
                break missingId;
            }

            // Reaching this point means all twelve lookups returned non-null views.
            return new FragmentTabUserBinding((LinearLayout) rootView, headLayout, ivAvatar, ivIcon,
                    ivProLifetime, ivRightArrow, ivVipFlag, recyclerView, resetPrivacyButton,
                    scrollView, tvName, tvUserId, vipAdView);
        }
        // With several ids missing, say iv_icon and tv_user_id, only iv_icon is named, because the
        // block exits at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
