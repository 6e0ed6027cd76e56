/*
 * Binds the item_setting_list layout: bind resolves seven child views by id beneath the root in a
 * fixed order and throws as soon as one is absent. The inflate overloads create the view tree from
 * the layout and route it through bind, so every binding they return has passed the same checks.
 * The finished binding keeps the root and bgView.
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
import com.quanenor.ai.chat.widgets.SwitchButton;

public final class ItemSettingListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Never null on a constructed binding, since bind throws before construction if bg_view is
     * missing.
     */
    @NonNull
    public final View bgView;

    private ItemSettingListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView2, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRightArrow, @NonNull SwitchButton translateButton, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnreadCount) {
        this.rootView = rootView;
        this.bgView = bgView2;
    }

    @NonNull
    public static ItemSettingListBinding bind(@NonNull View rootView) {
        // id is moved to each view's id just before its lookup, so on failure it still names the
        // view whose lookup returned null.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.iv_right_arrow;
                AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                if (ivRightArrow != null) {
                    id = R.id.translate_button;
                    // Each cast assumes the layout declares that id with this type; a mismatch
                    // raises ClassCastException instead of the missing-view error.
                    SwitchButton translateButton = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.translate_button);
                    if (translateButton != null) {
                        id = R.id.tv_desc;
                        AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                        if (tvDesc != null) {
                            id = R.id.tv_name;
                            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                            if (tvName != null) {
                                id = R.id.tv_unread_count;
                                AppCompatTextView tvUnreadCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
                                if (tvUnreadCount != null) {
                                    return new ItemSettingListBinding((ConstraintLayout) rootView, bgView2, ivIcon, ivRightArrow, translateButton, tvDesc, tvName, tvUnreadCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bg_view, iv_icon and iv_right_arrow resolve but translate_button does not,
        // id is R.id.translate_button and the message ends with that entry's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; with attachToParent true, addView
        // attaches the result, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
