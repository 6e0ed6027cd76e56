/*
 * Inflates or binds the fragment_search_history layout and hands out typed references to its child
 * views. Both inflate overloads funnel into bind, which looks up each required child by id in a
 * fixed order and builds the binding only when every lookup succeeds. A missing child aborts the
 * whole bind with an exception naming that id, so a binding instance never holds a null view.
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
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSearchHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and returned by getRoot, whose ConstraintLayout
     * return type narrows the plain View that the ViewBinding interface declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final FlexboxLayout historyList;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView clearButton, @NonNull ConstraintLayout historyLayout,
            @NonNull FlexboxLayout historyList, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvHistory) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root rather
        // than parent, which bind needs; attaching is then done by hand, so a true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared throw below; id always
        // holds the last id tried, so if history_list is absent the message names history_list
        // even when later views are missing too.
        missingId: {
            id = R.id.clear_button;
            AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.history_layout;
            ConstraintLayout historyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.history_list;
            FlexboxLayout historyList = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_history;
            AppCompatTextView tvHistory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, clearButton,
                    historyLayout, historyList, recyclerView, tvHistory);
        }
        // getResourceName returns the package:type/entry form, so the message ends like
        // ":id/clear_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
