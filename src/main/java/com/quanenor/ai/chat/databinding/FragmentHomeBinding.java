/*
 * Binds the fragment_home layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds each required child by id, casts it to its declared type and hands all of
 * them, with the root, to the private constructor. If any child is missing, bind throws instead of
 * returning, so every field of a returned binding holds a view. getRoot gives back the inflated
 * root.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytejourney.and.whisper.R;

/**
 * Holds references to views that are looked up once, at bind time, so callers read fields instead
 * of repeating findViewById; an instance keeps no other state.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Kept as a plain View and never cast, so any view type carrying the head_view id satisfies
     * bind.
     */
    @NonNull
    public final View headView;

    /**
     * Typed as RecyclerView because bind casts the view with id tab_layout to that type; the
     * layout must declare that id on a RecyclerView or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView tabLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView vipButton;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull View headView,
            @NonNull RecyclerView tabLayout, @NonNull AppCompatTextView tvTitle,
            @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView vipButton) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.headView = headView;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.vipButton = vipButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params written on the XML root are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout's own root rather than
        // parent, which bind needs; parent, when given, still supplies layout params. Attaching is
        // done by hand afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Every failed lookup breaks out to the throw below with id still set to the failing id;
        // reaching the return means all six children were found.
        missingId: {
            id = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.head_view;
            View headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            RecyclerView tabLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vip_button;
            AppCompatImageView vipButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException
            // even though every child was found.
            return new FragmentHomeBinding((ConstraintLayout) rootView, coordinator, headView,
                    tabLayout, tvTitle, viewPager, vipButton);
        }
        // For example, if view_pager is absent, id still holds R.id.view_pager, so the name comes
        // back in the form package:id/view_pager and ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
