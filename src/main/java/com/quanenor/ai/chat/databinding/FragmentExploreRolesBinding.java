/*
 * Binds the views of the fragment_explore_roles layout, whose root is a RoleConstraintLayout, so
 * callers reach twenty-five child views through typed fields. Both inflate methods create the tree
 * without attaching it during inflation and then pass it to bind; bind can also be called on a
 * tree that is already inflated. bind resolves thirty ids in a fixed alphabetical order. It stops
 * at the first id it cannot find and throws an exception naming it, and otherwise constructs the
 * binding, so an instance never holds a null view. Five of the resolved views must exist but are
 * not exposed as fields.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.ui.view.ReqImageFrameLayout;
import com.quanenor.ai.chat.ui.view.ShadowGradientView;
import com.quanenor.ai.chat.widgets.ClipFrameLayout;
import com.quanenor.ai.chat.widgets.HorRecyclerView;
import com.quanenor.ai.chat.widgets.RoleConstraintLayout;
import com.quanenor.ai.chat.widgets.TextMultiLineEditText;
import com.quanenor.ai.chat.widgets.VideoPlayerView;
import com.quanenor.ai.chat.widgets.YoloTextView;

/**
 * Instances come only from bind, because the constructor is private; the class holds view
 * references and has no behaviour of its own beyond getRoot.
 */
public final class FragmentExploreRolesBinding implements ViewBinding {
    /**
     * Typed as the project's RoleConstraintLayout and not a plain ConstraintLayout, so getRoot
     * returns that subclass without a cast at the call site.
     */
    @NonNull
    private final RoleConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final LinearLayout actionMenuButton;

    @NonNull
    public final ShadowGradientView bottomShadow;

    @NonNull
    public final VideoPlayerView chatBackground;

    @NonNull
    public final LinearLayout clearHistoryButton;

    @NonNull
    public final ClipFrameLayout clipView;

    @NonNull
    public final LinearLayout editButton;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final AppCompatImageView ivPin;

    @NonNull
    public final AppCompatImageView ivRoleAvatar;

    @NonNull
    public final ClipFrameLayout listLayout;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final TextMultiLineEditText messageInput;

    @NonNull
    public final LinearLayout pinButton;

    @NonNull
    public final HorRecyclerView recommendTipList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ReqImageFrameLayout reqPhotoButton;

    @NonNull
    public final LinearLayout resetButton;

    @NonNull
    public final LinearLayout roleInfoView;

    @NonNull
    public final AppCompatImageView sendButton;

    @NonNull
    public final LinearLayout symbolLayout;

    @NonNull
    public final AppCompatImageView topicButton;

    @NonNull
    public final AppCompatTextView tvPin;

    @NonNull
    public final AppCompatTextView tvRoleName;

    @NonNull
    public final YoloTextView tvUnreadCount;

    /**
     * Takes all thirty views in bind's lookup order; inputView, ivReqPhoto, ivRoleArrow,
     * lottieRqImg and tvCountDown are accepted but not assigned, so a caller that needs one of
     * them has to look it up on the root itself.
     */
    private FragmentExploreRolesBinding(@NonNull RoleConstraintLayout rootView,
            @NonNull AppCompatImageView actionButton, @NonNull LinearLayout actionMenuButton,
            @NonNull ShadowGradientView bottomShadow, @NonNull VideoPlayerView chatBackground,
            @NonNull LinearLayout clearHistoryButton, @NonNull ClipFrameLayout clipView,
            @NonNull LinearLayout editButton, @NonNull LinearLayout inputLayout,
            @NonNull ConstraintLayout inputView, @NonNull AppCompatImageView ivPin,
            @NonNull AppCompatImageView ivReqPhoto, @NonNull AppCompatImageView ivRoleArrow,
            @NonNull AppCompatImageView ivRoleAvatar, @NonNull ClipFrameLayout listLayout,
            @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView lottieRqImg,
            @NonNull TextMultiLineEditText messageInput, @NonNull LinearLayout pinButton,
            @NonNull HorRecyclerView recommendTipList, @NonNull RecyclerView recyclerView,
            @NonNull ReqImageFrameLayout reqPhotoButton, @NonNull LinearLayout resetButton,
            @NonNull LinearLayout roleInfoView, @NonNull AppCompatImageView sendButton,
            @NonNull LinearLayout symbolLayout, @NonNull AppCompatImageView topicButton,
            @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvPin,
            @NonNull AppCompatTextView tvRoleName, @NonNull YoloTextView tvUnreadCount) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionMenuButton = actionMenuButton;
        this.bottomShadow = bottomShadow;
        this.chatBackground = chatBackground;
        this.clearHistoryButton = clearHistoryButton;
        this.clipView = clipView;
        this.editButton = editButton;
        this.inputLayout = inputLayout;
        this.ivPin = ivPin;
        this.ivRoleAvatar = ivRoleAvatar;
        this.listLayout = listLayout;
        this.lottieLoading = lottieLoading;
        this.messageInput = messageInput;
        this.pinButton = pinButton;
        this.recommendTipList = recommendTipList;
        this.recyclerView = recyclerView;
        this.reqPhotoButton = reqPhotoButton;
        this.resetButton = resetButton;
        this.roleInfoView = roleInfoView;
        this.sendButton = sendButton;
        this.symbolLayout = symbolLayout;
        this.topicButton = topicButton;
        this.tvPin = tvPin;
        this.tvRoleName = tvRoleName;
        this.tvUnreadCount = tvUnreadCount;
    }

    @Override
    @NonNull
    public RoleConstraintLayout getRoot() {
        // Returns the RoleConstraintLayout that bind received, the topmost view of the inflated
        // layout.
        return rootView;
    }

    @NonNull
    public static FragmentExploreRolesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params
        // until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreRolesBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; with true it would
        // return the parent, and bind would then cast the parent and search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_explore_roles, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the view is added before
            // bind runs, so if bind throws, the root stays attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreRolesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break skips the return and reaches the error path with id still holding the failed
        // lookup; reaching the return means all thirty lookups succeeded.
        missingId: {
            // Lookups run in id order, so if both send_button and action_button are missing,
            // action_button is reported because it is checked first and the block breaks there.
            id = R.id.action_button;
            AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.action_menu_button;
            LinearLayout actionMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuButton == null) {
                break missingId;
            }

            id = R.id.bottom_shadow;
            ShadowGradientView bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.chat_background;
            // findChildViewById is generic, so the type of this variable decides the cast: a view
            // with id chat_background that is not a VideoPlayerView passes the null check but
            // fails with ClassCastException on this assignment, not with the missing-view message.
            VideoPlayerView chatBackground = ViewBindings.findChildViewById(rootView, id);
            if (chatBackground == null) {
                break missingId;
            }

            id = R.id.clear_history_button;
            LinearLayout clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (clearHistoryButton == null) {
                break missingId;
            }

            id = R.id.clip_view;
            ClipFrameLayout clipView = ViewBindings.findChildViewById(rootView, id);
            if (clipView == null) {
                break missingId;
            }

            id = R.id.edit_button;
            LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_view;
            // input_view must exist even though the binding does not keep it; removing it from the
            // layout makes bind throw here.
            ConstraintLayout inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.iv_pin;
            AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.iv_req_photo;
            AppCompatImageView ivReqPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivReqPhoto == null) {
                break missingId;
            }

            id = R.id.iv_role_arrow;
            AppCompatImageView ivRoleArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleArrow == null) {
                break missingId;
            }

            id = R.id.iv_role_avatar;
            AppCompatImageView ivRoleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleAvatar == null) {
                break missingId;
            }

            id = R.id.list_layout;
            ClipFrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            // Both Lottie views are required, lottie_loading here and lottie_rq_img next, although
            // only the first is stored.
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.lottie_rq_img;
            LottieAnimationView lottieRqImg = ViewBindings.findChildViewById(rootView, id);
            if (lottieRqImg == null) {
                break missingId;
            }

            id = R.id.message_input;
            // The layout must declare message_input as a TextMultiLineEditText; a plain EditText
            // with this id breaks the implicit cast on this line.
            TextMultiLineEditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.pin_button;
            LinearLayout pinButton = ViewBindings.findChildViewById(rootView, id);
            if (pinButton == null) {
                break missingId;
            }

            id = R.id.recommend_tip_list;
            // recommend_tip_list must be the project's HorRecyclerView, while recycler_view below
            // can be any RecyclerView.
            HorRecyclerView recommendTipList = ViewBindings.findChildViewById(rootView, id);
            if (recommendTipList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.req_photo_button;
            // req_photo_button is kept, but its neighbour iv_req_photo, checked earlier, is not.
            ReqImageFrameLayout reqPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (reqPhotoButton == null) {
                break missingId;
            }

            id = R.id.reset_button;
            LinearLayout resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.role_info_view;
            LinearLayout roleInfoView = ViewBindings.findChildViewById(rootView, id);
            if (roleInfoView == null) {
                break missingId;
            }

            id = R.id.send_button;
            AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.symbol_layout;
            LinearLayout symbolLayout = ViewBindings.findChildViewById(rootView, id);
            if (symbolLayout == null) {
                break missingId;
            }

            id = R.id.topic_button;
            AppCompatImageView topicButton = ViewBindings.findChildViewById(rootView, id);
            if (topicButton == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            // tv_count_down is also required without being stored, so a layout variant that omits
            // it cannot use this binding.
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_pin;
            AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
            if (tvPin == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            // As the last lookup, a missing tv_unread_count is reported only after all twenty-nine
            // earlier ids were found.
            YoloTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            // The root is cast to RoleConstraintLayout only after every child was found; a layout
            // whose root is another class fails here with ClassCastException.
            return new FragmentExploreRolesBinding((RoleConstraintLayout) rootView, actionButton,
                    actionMenuButton, bottomShadow, chatBackground, clearHistoryButton, clipView,
                    editButton, inputLayout, inputView, ivPin, ivReqPhoto, ivRoleArrow,
                    ivRoleAvatar, listLayout, lottieLoading, lottieRqImg, messageInput, pinButton,
                    recommendTipList, recyclerView, reqPhotoButton, resetButton, roleInfoView,
                    sendButton, symbolLayout, topicButton, tvCountDown, tvPin, tvRoleName,
                    tvUnreadCount);
        }
        // getResourceName maps the numeric id held at the failed break to its package:type/entry
        // name, so the message names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout missing iv_pin produces a message ending in id/iv_pin, even if
        // later ids such as tv_pin are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
