/*
 * Binds the layout_picture_select layout, whose FrameLayout root must contain an image view at
 * iv_delete_image and one at iv_picture. bind checks both ids in that order before building the
 * binding, which exposes only the root, and the inflate overloads inflate the layout and return
 * bind's result.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytejourney.and.whisper.R;

public final class LayoutPictureSelectBinding implements ViewBinding {
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final FrameLayout rootView;

    private LayoutPictureSelectBinding(@NonNull FrameLayout rootView2, @NonNull ImageView ivDeleteImage, @NonNull ImageView ivPicture) {
        this.rootView = rootView2;
    }

    @NonNull
    public static LayoutPictureSelectBinding bind(@NonNull View rootView) {
        // id names the lookup in progress: if iv_delete_image resolves and iv_picture does not,
        // the exception reports iv_picture.
        int id = R.id.iv_delete_image;
        ImageView ivDeleteImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete_image);
        if (ivDeleteImage != null) {
            id = R.id.iv_picture;
            ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_picture);
            if (ivPicture != null) {
                // Casting requires a FrameLayout root; any other type throws ClassCastException.
                return new LayoutPictureSelectBinding((FrameLayout) rootView, ivDeleteImage, ivPicture);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPictureSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_picture_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
