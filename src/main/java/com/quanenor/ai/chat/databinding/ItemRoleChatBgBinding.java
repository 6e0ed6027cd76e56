/*
 * Inflates or wraps the item_role_chat_bg layout and exposes its video preview, delete button, VIP
 * flag image, Lottie loading animation and selection view as typed fields. Either inflate overload
 * ends in bind. bind resolves the five children by id in a fixed order, then casts the root to
 * ConstraintLayout and builds the binding. Any absent child stops the lookup and is reported by
 * its resource name in a NullPointerException.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.VideoPlayerView;

public final class ItemRoleChatBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts whatever view carries the cover_preview id to this type, so a view of a different
     * type there throws ClassCastException.
     */
    @NonNull
    public final VideoPlayerView coverPreview;

    @NonNull
    public final AppCompatImageView deleteButton;

    @NonNull
    public final AppCompatImageView ivVipFlag;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final View selectedView;

    private ItemRoleChatBgBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull VideoPlayerView coverPreview,
                                  @NonNull AppCompatImageView deleteButton,
                                  @NonNull AppCompatImageView ivVipFlag,
                                  @NonNull LottieAnimationView lottieLoading,
                                  @NonNull View selectedView) {
        this.rootView = rootView;
        this.coverPreview = coverPreview;
        this.deleteButton = deleteButton;
        this.ivVipFlag = ivVipFlag;
        this.lottieLoading = lottieLoading;
        this.selectedView = selectedView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleChatBgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleChatBgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only to build layout params, and attaching happens below. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.item_role_chat_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleChatBgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Children are checked in this order. If both delete_button and lottie_loading are
            // absent, the error names delete_button.
            id = R.id.cover_preview;
            VideoPlayerView coverPreview = (VideoPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (coverPreview == null) {
                break missingId;
            }

            id = R.id.delete_button;
            AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_vip_flag;
            AppCompatImageView ivVipFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.selected_view;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            return new ItemRoleChatBgBinding((ConstraintLayout) rootView, coverPreview, deleteButton,
                    ivVipFlag, lottieLoading, selectedView);
        }
        // id holds the last value assigned before the break, which is the first id not found.
        // getResourceName turns it into a readable full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
