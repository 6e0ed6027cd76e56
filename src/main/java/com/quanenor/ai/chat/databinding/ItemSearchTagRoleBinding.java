/*
 * Inflates or wraps the item_search_tag_role layout, holding the root ConstraintLayout and one
 * ImageFilterView, cover. bind throws a NullPointerException naming cover when that child is
 * absent.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemSearchTagRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView cover;

    private ItemSearchTagRoleBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageFilterView cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTagRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTagRoleBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attachToParent true adds the root by hand
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_tag_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTagRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cover;
            // The cast throws ClassCastException if the view with id cover is not an
            // ImageFilterView.
            ImageFilterView cover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSearchTagRoleBinding((ConstraintLayout) rootView, cover);
        }
        // Only cover can be missing, so id is always that id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
