/*
 * Binds the item_setting_list_normal layout, a row with background, icon, name and right-arrow
 * views. bind looks up those four ids in order and constructs the binding only if all resolve; the
 * inflate overloads inflate the layout and return bind's result, so callers get either a fully
 * populated binding or an exception.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.RtlImageView;

public final class ItemSettingListNormalBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvName;

    private ItemSettingListNormalBinding(@NonNull ConstraintLayout rootView2, @NonNull View bgView2, @NonNull AppCompatImageView ivIcon2, @NonNull RtlImageView ivRightArrow, @NonNull AppCompatTextView tvName2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
        this.ivIcon = ivIcon2;
        this.tvName = tvName2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingListNormalBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the failure message below reports the view
        // being searched when the chain stopped.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon2 != null) {
                id = R.id.iv_right_arrow;
                RtlImageView ivRightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                if (ivRightArrow != null) {
                    id = R.id.tv_name;
                    AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (tvName2 != null) {
                        // The root cast requires a ConstraintLayout root; otherwise
                        // ClassCastException is thrown, and only after all four lookups succeed.
                        return new ItemSettingListNormalBinding((ConstraintLayout) rootView, bgView2, ivIcon2, ivRightArrow, tvName2);
                    }
                }
            }
        }
        // Example: iv_right_arrow missing leaves id at R.id.iv_right_arrow, tv_name is not
        // searched, and the message names iv_right_arrow.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSettingListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListNormalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the root gets parent-derived params if parent is non-null,
        // and addView attaches it only when asked, requiring a non-null parent then.
        View root = inflater.inflate(R.layout.item_setting_list_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
