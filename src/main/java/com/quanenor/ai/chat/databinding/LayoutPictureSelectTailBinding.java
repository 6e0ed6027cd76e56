/*
 * Binds the layout_picture_select_tail layout, whose ConstraintLayout root holds an image at
 * iv_add and text at tv_add. bind casts the root first, then checks both ids in order, and builds
 * a binding holding only the root; the inflate overloads inflate the layout and return bind's
 * result.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class LayoutPictureSelectTailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LayoutPictureSelectTailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivAdd, @NonNull TextView tvAdd) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutPictureSelectTailBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when both children exist; the same root object is later passed
        // twice to the constructor.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.iv_add;
        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
        if (ivAdd != null) {
            id = R.id.tv_add;
            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add);
            if (tvAdd != null) {
                return new LayoutPictureSelectTailBinding((ConstraintLayout) rootView, constraintLayout, ivAdd, tvAdd);
            }
        }
        // With iv_add present but tv_add absent, id is R.id.tv_add and the message names tv_add.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutPictureSelectTailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPictureSelectTailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView attaches only when requested, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_picture_select_tail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
