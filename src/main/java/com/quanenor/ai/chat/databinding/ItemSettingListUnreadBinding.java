/*
 * Binds the item_setting_list_unread layout, a row holding name and unread-count text along with
 * icon and arrow views. bind resolves five children in order and fails on the first missing one,
 * and the inflate overloads inflate the layout and return bind's result. The binding exposes the
 * background, icon, name and unread-count views.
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

public final class ItemSettingListUnreadBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvName;
    /**
     * Unread-count text from tv_unread_count, the last id bind checks, so it is reached only after
     * the other four resolve.
     */
    @NonNull
    public final AppCompatTextView tvUnreadCount;

    private ItemSettingListUnreadBinding(@NonNull ConstraintLayout rootView2, @NonNull View bgView2, @NonNull AppCompatImageView ivIcon2, @NonNull RtlImageView ivRightArrow, @NonNull AppCompatTextView tvName2, @NonNull AppCompatTextView tvUnreadCount2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
        this.ivIcon = ivIcon2;
        this.tvName = tvName2;
        this.tvUnreadCount = tvUnreadCount2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingListUnreadBinding bind(@NonNull View rootView) {
        // Lookups go bg_view, iv_icon, iv_right_arrow, tv_name, tv_unread_count, and id always
        // holds the one being searched.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon2 != null) {
                id = R.id.iv_right_arrow;
                // The arrow must be an RtlImageView in the layout; a different class fails the
                // cast with ClassCastException.
                RtlImageView ivRightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                if (ivRightArrow != null) {
                    id = R.id.tv_name;
                    AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (tvName2 != null) {
                        id = R.id.tv_unread_count;
                        AppCompatTextView tvUnreadCount2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
                        if (tvUnreadCount2 != null) {
                            return new ItemSettingListUnreadBinding((ConstraintLayout) rootView, bgView2, ivIcon2, ivRightArrow, tvName2, tvUnreadCount2);
                        }
                    }
                }
            }
        }
        // Example: every id but tv_unread_count resolves, so id is R.id.tv_unread_count and
        // getResourceName turns it into the text appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSettingListUnreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListUnreadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_list_unread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
