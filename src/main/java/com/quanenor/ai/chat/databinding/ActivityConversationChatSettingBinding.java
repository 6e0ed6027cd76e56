/*
 * Binds the chat settings layout, activity_conversation_chat_setting, to an object holding seven
 * child views plus the ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up each child by id in a nested chain and throws NullPointerException naming the
 * first missing id. The private constructor runs only after all seven are found, and each one is
 * stored in a public final field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.SwitchButton;
import com.quanenor.ai.chat.widgets.VideoPlayerView;

public final class ActivityConversationChatSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each field is set once by the constructor from a lookup already checked for null, so callers
     * can use them without null checks.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final VideoPlayerView coverPreview;

    @NonNull
    public final AppCompatImageView ivPro;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final FrameLayout videoModelButton;

    /**
     * SwitchButton and VideoPlayerView are project widgets. The layout must use these classes, or
     * subclasses, at these ids, or bind fails with ClassCastException.
     */
    @NonNull
    public final SwitchButton videoModelSwitch;

    private ActivityConversationChatSettingBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull AppCompatImageView backButton,
                                                   @NonNull VideoPlayerView coverPreview,
                                                   @NonNull AppCompatImageView ivPro,
                                                   @NonNull RecyclerView recyclerView,
                                                   @NonNull AppCompatTextView saveButton,
                                                   @NonNull FrameLayout videoModelButton,
                                                   @NonNull SwitchButton videoModelSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.coverPreview = coverPreview;
        this.ivPro = ivPro;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.videoModelButton = videoModelButton;
        this.videoModelSwitch = videoModelSwitch;
    }

    /**
     * Checks ids in alphabetical order: back_button, cover_preview, iv_pro, recycler_view,
     * save_button, video_model_button, video_model_switch. If only save_button is absent, the
     * first four lookups succeed, id is left at save_button, and the message names it.
     */
    @NonNull
    public static ActivityConversationChatSettingBinding bind(@NonNull View rootView) {
        int id = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // The fully qualified R here is the same class as the imported R used for back_button,
            // so mixing the two spellings changes nothing.
            id = com.bytejourney.and.whisper.R.id.cover_preview;
            VideoPlayerView coverPreview = ViewBindings.findChildViewById(rootView, id);
            if (coverPreview != null) {
                id = com.bytejourney.and.whisper.R.id.iv_pro;
                AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
                if (ivPro != null) {
                    id = com.bytejourney.and.whisper.R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = com.bytejourney.and.whisper.R.id.save_button;
                        AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                            id = com.bytejourney.and.whisper.R.id.video_model_button;
                            FrameLayout videoModelButton = ViewBindings.findChildViewById(rootView, id);
                            if (videoModelButton != null) {
                                id = com.bytejourney.and.whisper.R.id.video_model_switch;
                                SwitchButton videoModelSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (videoModelSwitch != null) {
                                    // The cast requires the layout's top-level element to be a
                                    // ConstraintLayout.
                                    return new ActivityConversationChatSettingBinding((ConstraintLayout) rootView,
                                            backButton, coverPreview, ivPro, recyclerView, saveButton, videoModelButton,
                                            videoModelSwitch);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityConversationChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so its top-level layout_* attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationChatSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build layout params. Attachment happens below, and only when
        // attachToParent is true, which also requires a non-null parent.
        View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_conversation_chat_setting, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
