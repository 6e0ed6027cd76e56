/*
 * Binds fragment_setup4, a ConstraintLayout screen with a role RecyclerView, a FrameLayout title
 * container, a next text view and a plain background View. bind resolves the four children in
 * order and builds the binding only when all exist; otherwise it throws naming the first absent
 * id. The inflate overloads create the tree and route its root through bind.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytejourney.and.whisper.R;

public final class FragmentSetup4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDarkBg;

    @NonNull
    public final AppCompatTextView nextButton;

    /**
     * Found by role_recycler_view rather than the recycler_view id of the search and user layouts;
     * the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView roleRecyclerView;

    @NonNull
    public final FrameLayout titleView;

    private FragmentSetup4Binding(@NonNull ConstraintLayout rootView, @NonNull View bottomDarkBg,
            @NonNull AppCompatTextView nextButton, @NonNull RecyclerView roleRecyclerView,
            @NonNull FrameLayout titleView) {
        this.rootView = rootView;
        this.bottomDarkBg = bottomDarkBg;
        this.nextButton = nextButton;
        this.roleRecyclerView = roleRecyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetup4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetup4Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView with a NullPointerException
        // unrelated to missing views.
        View root = inflater.inflate(R.layout.fragment_setup4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetup4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_dark_bg;
            // No cast is applied because the result is kept as a plain View, so this step can only
            // fail by being absent, never by a type mismatch.
            View bottomDarkBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomDarkBg == null) {
                break missingId;
            }

            id = R.id.next_button;
            AppCompatTextView nextButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.role_recycler_view;
            RecyclerView roleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (roleRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            FrameLayout titleView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all four lookups succeed, so a wrong
            // root type surfaces here as ClassCastException.
            return new FragmentSetup4Binding((ConstraintLayout) rootView, bottomDarkBg, nextButton,
                    roleRecyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
