package com.quanenor.ai.chat.databinding;

import Nonsentiency.Conductance_2;
import Nonsentiency.Pestilentialness_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

/**
 * Binding for fragment_setup2: three choice buttons, their container and a name label, all
 * required.
 */
public final class FragmentSetup2Binding implements Pestilentialness_2 {
    @NonNull
    private final LinearLayout rootView;

    /**
     * These buttons are LinearLayouts, while FragmentSetup3Binding casts its they_button to
     * ConstraintLayout. Each layout must keep the type its own binding casts to.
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
    public LinearLayout Pestilentialness() {
        return rootView;
    }

    @NonNull
    public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so the root is added to the parent at most once,
        // below.
        View root = inflater.inflate(R.layout.fragment_setup2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetup2Binding bind(@NonNull View rootView) {
        // Holds the ID under test. The first lookup that returns null, in the order below, decides
        // which name the exception reports.
        int id;
        missingId: {
            id = R.id.boy_button;
            LinearLayout boyButton = (LinearLayout) Conductance_2.Pestilentialness(rootView, id);
            if (boyButton == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            ConstraintLayout genderLayout = (ConstraintLayout) Conductance_2.Pestilentialness(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.girl_button;
            LinearLayout girlButton = (LinearLayout) Conductance_2.Pestilentialness(rootView, id);
            if (girlButton == null) {
                break missingId;
            }

            id = R.id.they_button;
            LinearLayout theyButton = (LinearLayout) Conductance_2.Pestilentialness(rootView, id);
            if (theyButton == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) Conductance_2.Pestilentialness(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails unless fragment_setup2's root is a LinearLayout.
            return new FragmentSetup2Binding((LinearLayout) rootView, boyButton, genderLayout,
                    girlButton, theyButton, tvName);
        }
        // A missing view ends in a NullPointerException rather than a null return, so callers
        // never get a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
