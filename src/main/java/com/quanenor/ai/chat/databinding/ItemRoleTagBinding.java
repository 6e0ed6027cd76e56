/*
 * Inflates or wraps the item_role_tag layout and returns a binding whose only reachable view is
 * the root ConstraintLayout. bind still requires blur_view and tv_tag to be present and of their
 * expected types, and looks them up in that order. It throws a NullPointerException with the
 * resource name of the first one that is absent.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRoleTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // The views are only checked for presence; no references are kept.
    private ItemRoleTagBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RealtimeBlurView blurView,
                               @NonNull AppCompatTextView tvTag) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemRoleTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only shapes the layout params, and attaching is done by addView below.
        // Because of this, attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_role_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.blur_view;
            RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            // If the tv_tag view is not an AppCompatTextView, the cast throws ClassCastException
            // before the missing-view check is reached.
            AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException for any root
            // other than a ConstraintLayout.
            return new ItemRoleTagBinding((ConstraintLayout) rootView, blurView, tvTag);
        }
        // id is the first id not found. For example, it is tv_tag when blur_view was found and
        // tv_tag was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
