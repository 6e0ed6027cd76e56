/*
 * Binds the item_setting_list_content layout by resolving five children under the root
 * ConstraintLayout and exposing the background, icon, name and description views. bind is the
 * single place the views are checked: both inflate overloads build the tree from the layout and
 * return bind's result, so a layout missing any of those ids fails the same way however the
 * binding is obtained.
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

public final class ItemSettingListContentBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvName;

    private ItemSettingListContentBinding(@NonNull ConstraintLayout rootView2, @NonNull View bgView2, @NonNull AppCompatImageView ivIcon2, @NonNull RtlImageView ivRightArrow, @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvName2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
        this.ivIcon = ivIcon2;
        this.tvDesc = tvDesc2;
        this.tvName = tvName2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingListContentBinding bind(@NonNull View rootView) {
        // Lookups run bg_view, iv_icon, iv_right_arrow, tv_desc, tv_name, and id tracks the
        // current one so the thrown message names the first id that resolves to null.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon2 != null) {
                id = R.id.iv_right_arrow;
                // The arrow is read as RtlImageView, so the layout must declare that type for
                // iv_right_arrow.
                RtlImageView ivRightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                if (ivRightArrow != null) {
                    id = R.id.tv_desc;
                    AppCompatTextView tvDesc2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                    if (tvDesc2 != null) {
                        id = R.id.tv_name;
                        AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                        if (tvName2 != null) {
                            return new ItemSettingListContentBinding((ConstraintLayout) rootView, bgView2, ivIcon2, ivRightArrow, tvDesc2, tvName2);
                        }
                    }
                }
            }
        }
        // Example: with tv_desc absent, the first three lookups succeed, id is left at
        // R.id.tv_desc and tv_name is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSettingListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When parent is given, inflating with attachToParent false still gives the root layout
        // params from parent; addView then attaches it only on request, so parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.item_setting_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
