/*
 * Binds the fragment_role_chat_bg layout to typed fields. inflate builds the tree and calls bind,
 * which looks up four children by id in a fixed order, casts them and stores them with the root. A
 * missing child makes bind throw a NullPointerException naming that id, so a returned binding
 * never has an empty field.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.SwitchButton;

public final class FragmentRoleChatBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stored as a plain View without a cast, unlike videoModelSwitch, so the switch_button id may
     * sit on any view type.
     */
    @NonNull
    public final View switchButton;

    @NonNull
    public final LinearLayout switchLayout;

    /**
     * bind casts the view with id video_model_switch to the project's SwitchButton widget; any
     * other type there fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SwitchButton videoModelSwitch;

    private FragmentRoleChatBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull View switchButton,
            @NonNull LinearLayout switchLayout, @NonNull SwitchButton videoModelSwitch) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
        this.switchLayout = switchLayout;
        this.videoModelSwitch = videoModelSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoleChatBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleChatBgBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is the layout's own root and not parent;
        // attachToParent true then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_role_chat_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleChatBgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Lookups run recycler_view, switch_button, switch_layout, video_model_switch; the first
        // one not found ends the block, and the rest are not checked.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            View switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.switch_layout;
            LinearLayout switchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.video_model_switch;
            SwitchButton videoModelSwitch = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (videoModelSwitch == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children were found, so a
            // wrong root type surfaces here as ClassCastException.
            return new FragmentRoleChatBgBinding((ConstraintLayout) rootView, recyclerView,
                    switchButton, switchLayout, videoModelSwitch);
        }
        // id holds whichever lookup failed last, for example R.id.switch_layout, and its resource
        // name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
