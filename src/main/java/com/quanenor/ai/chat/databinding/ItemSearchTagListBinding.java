/*
 * Inflates or wraps the item_search_tag_list layout and exposes a nested RecyclerView and a
 * tag-name text view beside the root ConstraintLayout. bind looks up recycler_view first, then
 * tv_tag_name. It throws a NullPointerException with the resource name of the first one that is
 * absent. Otherwise it casts the root and builds the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class ItemSearchTagListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only holds this list, and the caller must set its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTagName;

    private ItemSearchTagListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull AppCompatTextView tvTagName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTagName = tvTagName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTagListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTagListBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching is done below by addView, which throws
        // when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_search_tag_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTagListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This id is checked first, so if both children are missing, the error names
            // recycler_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tag_name;
            AppCompatTextView tvTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            return new ItemSearchTagListBinding((ConstraintLayout) rootView, recyclerView, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
