/*
 * Binds the fragment_role_list layout, a ConstraintLayout holding a SwipeRefreshLayout and a
 * RecyclerView. inflate builds the tree and bind looks up both children before constructing the
 * binding. If either is missing, it throws a NullPointerException naming the id.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytejourney.and.whisper.R;

public final class FragmentRoleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Cast from the view with id refresh_layout, so that id must sit on a SwipeRefreshLayout or a
     * subclass.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentRoleListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is the layout's own root; when attachToParent
        // is true it is added to parent by hand, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_role_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // recycler_view is checked before refresh_layout, so if both are absent only recycler_view
        // is named.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only after both lookups succeed.
            return new FragmentRoleListBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // id holds the failing lookup; a missing refresh_layout yields a message ending in its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
