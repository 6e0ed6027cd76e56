/*
 * Inflates or wraps the item_role_gallery_list layout and exposes its cover image and Lottie
 * loading view. bind looks up three children in order: blur_view, cover and lottie_loading.
 * blur_view must be present for bind to succeed, but only cover and lottie_loading are kept as
 * fields. A missing child is reported by its resource name in a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRoleGalleryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView cover;

    @NonNull
    public final LottieAnimationView lottieLoading;

    private ItemRoleGalleryListBinding(@NonNull ConstraintLayout rootView, @NonNull RealtimeBlurView blurView,
                                       @NonNull ImageFilterView cover,
                                       @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.cover = cover;
        this.lottieLoading = lottieLoading;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is inflated without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleGalleryListBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, so a true value
        // with a null parent throws.
        View root = inflater.inflate(R.layout.item_role_gallery_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleGalleryListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This id is checked first, so whenever blur_view is among several missing children,
            // the error names it.
            id = R.id.blur_view;
            RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageFilterView cover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            return new ItemRoleGalleryListBinding((ConstraintLayout) rootView, blurView, cover,
                    lottieLoading);
        }
        // This line is reached only through a break, with id set to the first child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
