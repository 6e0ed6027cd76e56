/*
 * Inflates or wraps the item_search_role_tag layout, holding the root ConstraintLayout and one
 * text view, tvTag. bind throws a NullPointerException naming tv_tag when that child is absent.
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

public final class ItemSearchRoleTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTag;

    private ItemSearchRoleTagBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRoleTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRoleTagBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Here parent serves only for layout params. attachToParent true adds the root by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_role_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRoleTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_tag;
            // If the view with this id is not an AppCompatTextView, the cast throws
            // ClassCastException.
            AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after the
            // child was found.
            return new ItemSearchRoleTagBinding((ConstraintLayout) rootView, tvTag);
        }
        // Only tv_tag can be missing here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
