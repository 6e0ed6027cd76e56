/*
 * Binds the item_setting_list_switch layout, a row combining background, icon, name text and a
 * SwitchButton, all kept as fields. bind resolves those four ids in order beneath the root and
 * throws on the first that is missing; the inflate overloads inflate the layout and pass the new
 * root to bind, so the same check covers both paths.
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

public final class ItemSettingListSwitchBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Resolved from switch_button and cast to the SwitchButton widget; never null once the binding
     * exists.
     */
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final AppCompatTextView tvName;

    private ItemSettingListSwitchBinding(@NonNull ConstraintLayout rootView2, @NonNull View bgView2, @NonNull AppCompatImageView ivIcon2, @NonNull SwitchButton switchButton2, @NonNull AppCompatTextView tvName2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
        this.ivIcon = ivIcon2;
        this.switchButton = switchButton2;
        this.tvName = tvName2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingListSwitchBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so after a null result it identifies the missing view
        // for the exception message.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon2 != null) {
                id = R.id.switch_button;
                SwitchButton switchButton2 = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switch_button);
                if (switchButton2 != null) {
                    id = R.id.tv_name;
                    AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (tvName2 != null) {
                        return new ItemSettingListSwitchBinding((ConstraintLayout) rootView, bgView2, ivIcon2, switchButton2, tvName2);
                    }
                }
            }
        }
        // Example: bg_view, iv_icon and switch_button found but tv_name absent means id equals
        // R.id.tv_name and the message ends with tv_name's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSettingListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListSwitchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added through addView after inflation, so parent
        // must then be non-null; otherwise the caller attaches it.
        View root = inflater.inflate(R.layout.item_setting_list_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
