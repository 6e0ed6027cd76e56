/*
 * Inflates or wraps the item_search_history_list layout and exposes its single text view, tvValue,
 * beside the root ConstraintLayout. bind fails with a NullPointerException naming tv_value when
 * that child is absent.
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

public final class ItemSearchHistoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvValue;

    private ItemSearchHistoryListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent adds the root afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_value;
            // The cast throws ClassCastException if the view with id tv_value is not an
            // AppCompatTextView.
            AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ItemSearchHistoryListBinding((ConstraintLayout) rootView, tvValue);
        }
        // This line is reachable only through the break, so id is always tv_value here. The name
        // is resolved through the resources of the root view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
