/*
 * Inflates or wraps the item_role_chat_add layout. Its binding holds only the root
 * ConstraintLayout, because no child views are looked up.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class ItemRoleChatAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRoleChatAddBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleChatAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleChatAddBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. When attachToParent is true, the root is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_role_chat_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleChatAddBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name as the message. A non-null root that is
        // not a ConstraintLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRoleChatAddBinding((ConstraintLayout) rootView);
    }
}
