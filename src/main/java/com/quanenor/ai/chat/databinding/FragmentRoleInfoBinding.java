/*
 * Binds the fragment_role_info layout to typed fields for a name, description, avatar, edit
 * control and scroll container. inflate creates the tree and passes its root to bind. bind looks
 * up five children in order, casts each and builds the binding, or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;

import com.bytejourney.and.whisper.R;

public final class FragmentRoleInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite the button-like id, bind casts edit_button to AppCompatTextView, so the layout must
     * put that id on a text view type.
     */
    @NonNull
    public final AppCompatTextView editButton;

    @NonNull
    public final AppCompatImageView ivUserAvatar;

    /**
     * bind searches rootView's whole subtree, so this container and the views inside it can be
     * found even though some are likely nested within it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView tvRoleDesc;

    @NonNull
    public final AppCompatTextView tvRoleName;

    private FragmentRoleInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView editButton, @NonNull AppCompatImageView ivUserAvatar,
            @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvRoleDesc,
            @NonNull AppCompatTextView tvRoleName) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.ivUserAvatar = ivUserAvatar;
        this.nestedScrollView = nestedScrollView;
        this.tvRoleDesc = tvRoleDesc;
        this.tvRoleName = tvRoleName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own root; attaching happens by hand and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_role_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Order is edit_button, iv_user_avatar, nested_scroll_view, tv_role_desc, tv_role_name;
        // only the first absent view is reported.
        missingId: {
            id = R.id.edit_button;
            AppCompatTextView editButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            AppCompatImageView ivUserAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_role_desc;
            AppCompatTextView tvRoleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleDesc == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            AppCompatTextView tvRoleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            // All five children are present here; rootView must also be a ConstraintLayout for
            // this cast to succeed.
            return new FragmentRoleInfoBinding((ConstraintLayout) rootView, editButton, ivUserAvatar,
                    nestedScrollView, tvRoleDesc, tvRoleName);
        }
        // For example, a missing tv_role_desc leaves id at R.id.tv_role_desc, and the message ends
        // with its name in the form package:id/tv_role_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
