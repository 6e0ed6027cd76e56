/*
 * Binds the custom-role editing layout to an object exposing eleven of its child views. inflate
 * builds the tree from activity_edit_custom_role and passes the root to bind. bind looks up
 * fifteen children by id, one after another inside nested null checks; the first missing id ends
 * the chain and is reported in a NullPointerException. When all are present, the private
 * constructor stores eleven of them in public final fields. The bottom layout, the two tip buttons
 * and the blur view must exist for bind to succeed but are kept nowhere.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ActivityEditCustomRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView deleteButton;

    /**
     * Typed as AppCompatTextView, not an edit text. The view at description_edit must be that
     * class or a subclass, and callers get only text-view methods without a cast.
     */
    @NonNull
    public final AppCompatTextView descriptionEdit;

    @NonNull
    public final AppCompatTextView femaleButton;

    /**
     * Like descriptionEdit, greeting_edit is bound as AppCompatTextView, whatever its name
     * suggests.
     */
    @NonNull
    public final AppCompatTextView greetingEdit;

    @NonNull
    public final FrameLayout inputTipView;

    /**
     * Bound to R.id.iv_avatar rather than an id matching the field name, so searching the layout
     * for avatarView will not find it.
     */
    @NonNull
    public final  AppCompatImageView  avatarView;

    @NonNull
    public final AppCompatTextView maleButton;

    /**
     * nameEdit is the only AppCompatEditText among the fields, so it is the only one exposed with
     * edit-text methods for direct text entry.
     */
    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView saveButton;

    /**
     * Parameters follow bind's lookup order, which is alphabetical by id name, with avatarView in
     * iv_avatar's place. bottomLayout, charTipButton, inputBlurView and userTipButton are received
     * but not assigned.
     */
    private ActivityEditCustomRoleBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView backButton,
                                          @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView charTipButton,
                                          @NonNull AppCompatImageView deleteButton,
                                          @NonNull AppCompatTextView descriptionEdit,
                                          @NonNull AppCompatTextView femaleButton,
                                          @NonNull AppCompatTextView greetingEdit,
                                          @NonNull RealtimeBlurView inputBlurView,
                                          @NonNull FrameLayout inputTipView,
                                          @NonNull AppCompatImageView avatarView,
                                          @NonNull AppCompatTextView maleButton,
                                          @NonNull AppCompatEditText nameEdit,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull AppCompatTextView saveButton,
                                          @NonNull AppCompatTextView userTipButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.descriptionEdit = descriptionEdit;
        this.femaleButton = femaleButton;
        this.greetingEdit = greetingEdit;
        this.inputTipView = inputTipView;
        this.avatarView = avatarView;
        this.maleButton = maleButton;
        this.nameEdit = nameEdit;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    /**
     * Example: if the layout has every view except input_blur_view, the first seven lookups
     * succeed and id is set to R.id.input_blur_view. That lookup returns null, and control drops
     * through every outer block to the throw, naming input_blur_view. input_tip_view and the later
     * ids are never checked.
     */
    @NonNull
    public static ActivityEditCustomRoleBinding bind(@NonNull View rootView) {
        int id = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = com.bytejourney.and.whisper.R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = com.bytejourney.and.whisper.R.id.char_tip_button;
                AppCompatTextView charTipButton = ViewBindings.findChildViewById(rootView, id);
                if (charTipButton != null) {
                    id = com.bytejourney.and.whisper.R.id.delete_button;
                    // Here delete_button must be an AppCompatImageView, while the delete-account
                    // binding reads the same id as a text view. Each binding's types must match
                    // its own layout.
                    AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
                    if (deleteButton != null) {
                        id = com.bytejourney.and.whisper.R.id.description_edit;
                        AppCompatTextView descriptionEdit = ViewBindings.findChildViewById(rootView, id);
                        if (descriptionEdit != null) {
                            id = com.bytejourney.and.whisper.R.id.female_button;
                            AppCompatTextView femaleButton = ViewBindings.findChildViewById(rootView, id);
                            if (femaleButton != null) {
                                id = com.bytejourney.and.whisper.R.id.greeting_edit;
                                AppCompatTextView greetingEdit = ViewBindings.findChildViewById(rootView, id);
                                if (greetingEdit != null) {
                                    // RealtimeBlurView comes from an external library. The layout
                                    // must declare that class, or a subclass, at input_blur_view.
                                    id = com.bytejourney.and.whisper.R.id.input_blur_view;
                                    RealtimeBlurView inputBlurView = ViewBindings.findChildViewById(rootView, id);
                                    if (inputBlurView != null) {
                                        id = com.bytejourney.and.whisper.R.id.input_tip_view;
                                        FrameLayout inputTipView = ViewBindings.findChildViewById(rootView, id);
                                        if (inputTipView != null) {
                                            id = com.bytejourney.and.whisper.R.id.iv_avatar;
                                            AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
                                            if (avatarView != null) {
                                                id = com.bytejourney.and.whisper.R.id.male_button;
                                                AppCompatTextView maleButton = ViewBindings.findChildViewById(rootView, id);
                                                if (maleButton != null) {
                                                    id = com.bytejourney.and.whisper.R.id.name_edit;
                                                    AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameEdit != null) {
                                                        // recycler_view is also used by the chat and
                                                        // settings layouts. Lookups search only below this
                                                        // root, so those other layouts do not clash with it.
                                                        id = com.bytejourney.and.whisper.R.id.recycler_view;
                                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (recyclerView != null) {
                                                            id = com.bytejourney.and.whisper.R.id.save_button;
                                                            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (saveButton != null) {
                                                                // Last link of the chain. When user_tip_button is
                                                                // absent, every earlier lookup has already
                                                                // succeeded, and id is left at this value for the
                                                                // message.
                                                                id = com.bytejourney.and.whisper.R.id.user_tip_button;
                                                                AppCompatTextView userTipButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (userTipButton != null) {
                                                                    // All fifteen views are non-null here. The root is
                                                                    // cast to ConstraintLayout, and the arguments must
                                                                    // match the constructor's order, since several share
                                                                    // AppCompatTextView and a swap would compile.
                                                                    return new ActivityEditCustomRoleBinding((ConstraintLayout) rootView,
                                                                            backButton, bottomLayout, charTipButton, deleteButton,
                                                                            descriptionEdit, femaleButton, greetingEdit, inputBlurView,
                                                                            inputTipView, avatarView, maleButton, nameEdit,
                                                                            recyclerView, saveButton, userTipButton);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that was held when the chain broke.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEditCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attachToParent must stay false to avoid calling addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: attachToRoot is false, so the parent only supplies
        // layout params. An explicit addView follows when attachToParent is true, and parent must
        // not be null in that case.
        View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_edit_custom_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with root already added to parent.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout root passed to bind, the same object that inflate produced.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
