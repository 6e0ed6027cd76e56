/*
 * Binds the second setup screen, whose LinearLayout root holds a ConstraintLayout, three
 * LinearLayout rows and a name label. bind resolves the five children one by one, stopping at the
 * first absent id, and only then casts the root and builds the binding. The inflate overloads
 * create the tree from fragment_setup2 and delegate to bind, so both entry points share the same
 * checks.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class FragmentSetup2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * boyButton, girlButton and theyButton are LinearLayout containers, not Button widgets, and
     * the binding attaches no listeners to them.
     */
    @NonNull
    public final LinearLayout boyButton;

    @NonNull
    public final ConstraintLayout genderLayout;

    @NonNull
    public final LinearLayout girlButton;

    @NonNull
    public final LinearLayout theyButton;

    @NonNull
    public final AppCompatTextView tvName;

    private FragmentSetup2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout boyButton,
            @NonNull ConstraintLayout genderLayout, @NonNull LinearLayout girlButton,
            @NonNull LinearLayout theyButton, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.boyButton = boyButton;
        this.genderLayout = genderLayout;
        this.girlButton = girlButton;
        this.theyButton = theyButton;
        this.tvName = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setup2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetup2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boy_button;
            LinearLayout boyButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (boyButton == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            ConstraintLayout genderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.girl_button;
            LinearLayout girlButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (girlButton == null) {
                break missingId;
            }

            // they_button also appears in fragment_setup3 as a ConstraintLayout; the id is shared
            // but each binding casts to the type its own layout declares, so copying one cast into
            // the other file would throw ClassCastException.
            id = R.id.they_button;
            LinearLayout theyButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (theyButton == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind must receive this layout's root; a wrapper
            // around it would pass every lookup, since they search all descendants, and then fail
            // here.
            return new FragmentSetup2Binding((LinearLayout) rootView, boyButton, genderLayout,
                    girlButton, theyButton, tvName);
        }
        // Resolving the name needs the id to exist in rootView's resources; it names the first of
        // the five checks that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
