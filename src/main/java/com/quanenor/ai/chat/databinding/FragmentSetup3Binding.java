/*
 * Binds the third setup screen from fragment_setup3: a LinearLayout root with a LinearLayout
 * child, three ConstraintLayout rows and a name label. All five children are required; bind walks
 * them in the order he, sex layout, she, they, name and throws on the first one it cannot find.
 * The inflate methods only create the tree and hand its root to bind.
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

public final class FragmentSetup3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * heButton, sheButton and theyButton are ConstraintLayout containers here, while the second
     * setup screen uses LinearLayout rows; code moved between the two bindings must follow each
     * field's type.
     */
    @NonNull
    public final ConstraintLayout heButton;

    @NonNull
    public final LinearLayout sexLayout;

    @NonNull
    public final ConstraintLayout sheButton;

    @NonNull
    public final ConstraintLayout theyButton;

    @NonNull
    public final AppCompatTextView tvName;

    private FragmentSetup3Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout heButton,
            @NonNull LinearLayout sexLayout, @NonNull ConstraintLayout sheButton,
            @NonNull ConstraintLayout theyButton, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.heButton = heButton;
        this.sexLayout = sexLayout;
        this.sheButton = sheButton;
        this.theyButton = theyButton;
        this.tvName = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetup3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetup3Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand, so the returned root is
        // this layout's LinearLayout and the cast in bind holds whether or not a parent was given.
        View root = inflater.inflate(R.layout.fragment_setup3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetup3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.he_button;
            ConstraintLayout heButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (heButton == null) {
                break missingId;
            }

            id = R.id.sex_layout;
            LinearLayout sexLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sexLayout == null) {
                break missingId;
            }

            id = R.id.she_button;
            ConstraintLayout sheButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sheButton == null) {
                break missingId;
            }

            id = R.id.they_button;
            ConstraintLayout theyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (theyButton == null) {
                break missingId;
            }

            // tv_name is shared with fragment_setup2 and fragment_tab_user, and all three bindings
            // cast it to AppCompatTextView.
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentSetup3Binding((LinearLayout) rootView, heButton, sexLayout, sheButton,
                    theyButton, tvName);
        }
        // An id absent from the resources would make getResourceName throw
        // Resources.NotFoundException before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
