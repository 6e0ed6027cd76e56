/*
 * Binds the conversation chat screen's layout to a Java object. inflate builds the view tree from
 * activity_conversation_chat and hands its root to bind. bind looks up twenty-two child views by
 * id, one inside another's null check, and throws a NullPointerException naming the first one it
 * cannot find. Only after every lookup succeeds does bind call the private constructor, so an
 * instance exists only for a tree that holds all of them. The instance keeps the root plus the
 * full-screen and toolbar shadow views; other children are reachable only through the root that
 * getRoot returns.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.VideoPlayerView;
import com.quanenor.ai.chat.widgets.YoloTextView;

/**
 * Implements ViewBinding so it can be handled through getRoot alone; every field is final and set
 * once in the constructor, so a binding never changes which views it points to.
 */
public final class ActivityConversationChatBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
     * layout's top-level element must be one, or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
     * constraint-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Exposed as a plain View, so any view class the layout puts at full_screen_shadow satisfies
     * the lookup.
     */
    @NonNull
    public final View fullScreenShadow;

    /**
     * Also a plain View, bound to toolbar_shadow. Because it shares its type with
     * fullScreenShadow, swapping the two in the constructor call would compile but expose the
     * wrong view.
     */
    @NonNull
    public final View toolbarShadow;

    /**
     * Private, so bind is the only way to build an instance. It receives every view bind found, in
     * lookup order, but stores only the root and the two shadow views.
     */
    private ActivityConversationChatBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LinearLayout actionMenuButton, @NonNull AppCompatImageView backButton,
                                            @NonNull VideoPlayerView chatBackground, @NonNull LinearLayout clearHistoryButton,
                                            @NonNull LinearLayout editButton, @NonNull View fullScreenShadow,
                                            @NonNull LinearLayout inputLayout, @NonNull ConstraintLayout inputView,
                                            @NonNull AppCompatImageView ivPin, @NonNull AppCompatEditText messageInput,
                                            @NonNull LinearLayout pinButton, @NonNull ConstraintLayout recommendTipLayout,
                                            @NonNull RecyclerView recommendTipList,
                                            @NonNull RecyclerView recyclerView, @NonNull LinearLayout resetButton,
                                            @NonNull AppCompatImageView sendButton, @NonNull AppCompatImageView settingButton,
                                            @NonNull ConstraintLayout titleBar, @NonNull View toolbarShadow,
                                            @NonNull AppCompatTextView tvPin, @NonNull YoloTextView tvRoleName,
                                            @NonNull YoloTextView tvUnreadCount) {
        this.rootView = rootView;
        this.fullScreenShadow = fullScreenShadow;
        this.toolbarShadow = toolbarShadow;
    }

    /**
     * Runs a fixed chain of lookups, each nested inside the previous null check, so the first
     * missing id stops the chain and control falls through to the throw at the end.
     */
    @NonNull
    public static ActivityConversationChatBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain breaks it still holds the id
        // that failed. Checks run in alphabetical order of id name. For example, if
        // action_menu_button and back_button exist but chat_background does not, control leaves
        // the nest with id equal to R.id.chat_background, and the message names that view even if
        // later ids are missing too.
        int id = R.id.action_menu_button;
        // findChildViewById searches only the children of rootView and their descendants, so the
        // root itself never matches. Its generic result is cast to the declared local type, so a
        // layout view of an incompatible class fails here with ClassCastException rather than
        // returning null.
        LinearLayout actionMenuButton = ViewBindings.findChildViewById(rootView, id);
        if (actionMenuButton != null) {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.chat_background;
                VideoPlayerView chatBackground = ViewBindings.findChildViewById(rootView, id);
                if (chatBackground != null) {
                    id = R.id.clear_history_button;
                    LinearLayout clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
                    if (clearHistoryButton != null) {
                        id = R.id.edit_button;
                        LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
                        if (editButton != null) {
                            id = R.id.full_screen_shadow;
                            View fullScreenShadow = ViewBindings.findChildViewById(rootView, id);
                            if (fullScreenShadow != null) {
                                id = R.id.input_layout;
                                LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    id = R.id.input_view;
                                    // input_view is a ConstraintLayout nested below the root. It
                                    // is found because the search descends into children, not
                                    // because it is the root.
                                    ConstraintLayout inputView = ViewBindings.findChildViewById(rootView, id);
                                    if (inputView != null) {
                                        id = R.id.iv_pin;
                                        AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
                                        if (ivPin != null) {
                                            id = R.id.message_input;
                                            AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
                                            if (messageInput != null) {
                                                id = R.id.pin_button;
                                                LinearLayout pinButton = ViewBindings.findChildViewById(rootView, id);
                                                if (pinButton != null) {
                                                    id = R.id.recommend_tip_layout;
                                                    ConstraintLayout recommendTipLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (recommendTipLayout != null) {
                                                        id = R.id.recommend_tip_list;
                                                        // recommend_tip_list and recycler_view are both
                                                        // RecyclerView, so the type check cannot catch a
                                                        // mixed-up id; only the id itself tells them apart.
                                                        RecyclerView recommendTipList = ViewBindings.findChildViewById(rootView, id);
                                                        if (recommendTipList != null) {
                                                            id = R.id.recycler_view;
                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (recyclerView != null) {
                                                                id = R.id.reset_button;
                                                                LinearLayout resetButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (resetButton != null) {
                                                                    id = R.id.send_button;
                                                                    AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sendButton != null) {
                                                                        id = R.id.setting_button;
                                                                        AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (settingButton != null) {
                                                                            id = R.id.title_bar;
                                                                            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleBar != null) {
                                                                                id = R.id.toolbar_shadow;
                                                                                View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbarShadow != null) {
                                                                                    id = R.id.tv_pin;
                                                                                    AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPin != null) {
                                                                                        id = R.id.tv_role_name;
                                                                                        YoloTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvRoleName != null) {
                                                                                            id = R.id.tv_unread_count;
                                                                                            YoloTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvUnreadCount != null) {
                                                                                                // Reached only when all 22 lookups returned
                                                                                                // non-null. The arguments must follow the
                                                                                                // constructor's parameter order exactly, since many
                                                                                                // neighbours share a type and a swap would still
                                                                                                // compile.
                                                                                                return new ActivityConversationChatBinding((ConstraintLayout) rootView,
                                                                                                        actionMenuButton, backButton, chatBackground, clearHistoryButton,
                                                                                                        editButton, fullScreenShadow, inputLayout, inputView, ivPin,
                                                                                                        messageInput, pinButton, recommendTipLayout, recommendTipList,
                                                                                                        recyclerView, resetButton, sendButton, settingButton, titleBar,
                                                                                                        toolbarShadow, tvPin, tvRoleName, tvUnreadCount);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed. getResourceName turns the numeric id into its
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a call to bind or inflate either yields a
        // complete binding or ends in an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload with no parent and no attach. With a null parent, the inflater has
     * nothing to build layout params from, so the root's own layout_* attributes are not applied.
     */
    @NonNull
    public static ActivityConversationChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false keeps the null parent from ever reaching parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityConversationChatBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so a non-null parent supplies
        // layout params for the root but does not receive it yet. Adding happens explicitly below,
        // and bind then runs on the same root in either case.
        View root = inflater.inflate(R.layout.activity_conversation_chat, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing, the exception
            // comes after root is already in parent.
            parent.addView(root);
        }
        // All lookups happen within root, never in parent, so sibling views elsewhere in parent
        // cannot satisfy them.
        return bind(root);
    }
}
