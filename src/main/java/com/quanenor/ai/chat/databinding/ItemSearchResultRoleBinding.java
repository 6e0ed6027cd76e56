/*
 * Inflates or wraps the item_search_result_role layout. It exposes the avatar image, a
 * RecyclerView for tags, and three text views for description, gender and name. Both inflate
 * overloads produce their root view and hand it to bind. bind resolves the five children by id in
 * a fixed order and stops at the first one not found, throwing a NullPointerException that names
 * it. Otherwise it casts the root to ConstraintLayout and builds the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class ItemSearchResultRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    /**
     * This is a nested list inside the item, and the binding does not set its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView roleTag;

    @NonNull
    public final AppCompatTextView tvRoleDesc;

    @NonNull
    public final AppCompatTextView tvRoleGender;

    @NonNull
    public final AppCompatTextView tvRoleName;

    private ItemSearchResultRoleBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView ivAvatar,
                                        @NonNull RecyclerView roleTag,
                                        @NonNull AppCompatTextView tvRoleDesc,
                                        @NonNull AppCompatTextView tvRoleGender,
                                        @NonNull AppCompatTextView tvRoleName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.roleTag = roleTag;
        this.tvRoleDesc = tvRoleDesc;
        this.tvRoleGender = tvRoleGender;
        this.tvRoleName = tvRoleName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultRoleBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params.
        // Attaching is done by addView below, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_search_result_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported. With iv_avatar present and both
            // role_tag and tv_role_name absent, the error names role_tag.
            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.role_tag;
            RecyclerView roleTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (roleTag == null) {
                break missingId;
            }

            id = R.id.tv_role_desc;
            AppCompatTextView tvRoleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleDesc == null) {
                break missingId;
            }

            id = R.id.tv_role_gender;
            AppCompatTextView tvRoleGender = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleGender == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            // Each text view cast throws ClassCastException if its id belongs to a view of another
            // type.
            AppCompatTextView tvRoleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            return new ItemSearchResultRoleBinding((ConstraintLayout) rootView, ivAvatar, roleTag,
                    tvRoleDesc, tvRoleGender, tvRoleName);
        }
        // id holds the id that triggered the break. If getResourceName cannot resolve it, it
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
