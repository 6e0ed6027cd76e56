/*
 * Inflates or wraps the item_role_avatar_list layout and holds typed references to its root
 * ConstraintLayout, its cover image and two selection views. Both inflate overloads pass their
 * root view to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all three are found. The first id that is absent is turned into its resource
 * name and thrown in a NullPointerException.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemRoleAvatarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final View selectShadow;

    @NonNull
    public final View selectedView;

    private ItemRoleAvatarListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView ivCover, @NonNull View selectShadow,
                                      @NonNull View selectedView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.selectShadow = selectShadow;
        this.selectedView = selectedView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleAvatarListBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // without adding the view. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_role_avatar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleAvatarListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // The lookup searches inside rootView by id. If the view with this id is of another
            // type, the cast throws ClassCastException instead of taking the missing-view path.
            AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.select_shadow;
            View selectShadow = ViewBindings.findChildViewById(rootView, id);
            if (selectShadow == null) {
                break missingId;
            }

            id = R.id.selected_view;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            return new ItemRoleAvatarListBinding((ConstraintLayout) rootView, ivCover, selectShadow,
                    selectedView);
        }
        // This line is reached only after a break, so id holds the first missing id. For example,
        // it is select_shadow when the cover was found but the shadow was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
