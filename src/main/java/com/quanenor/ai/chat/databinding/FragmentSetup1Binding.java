/*
 * Gives typed access to three views of the first setup screen: an editable text field and two text
 * views. Callers reach them through inflate or bind, and bind succeeds only if all three are
 * present under the given root, checked in the order input, next, login.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.bytejourney.and.whisper.R;

/**
 * Binding for fragment_setup1, with its input field, next button and login link. The root is a LinearLayout,
 * unlike the search screens.
 */
public final class FragmentSetup1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds this reference; it reads and stores no text itself.
     */
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final AppCompatTextView loginButton;

    private FragmentSetup1Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView nextButton,
            @NonNull AppCompatTextView loginButton) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.nextButton = nextButton;
        this.loginButton = loginButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetup1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetup1Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because the true branch calls
        // addView on it directly.
        View root = inflater.inflate(R.layout.fragment_setup1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetup1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.input_edit;
            // findChildViewById looks below rootView, not at rootView itself, and returns null
            // when nothing matches, which sends control to the throw.
            AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.next_button;
            AppCompatTextView nextButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.login_button;
            AppCompatTextView loginButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views, so every public field of the
            // result is non-null as its annotation states.
            return new FragmentSetup1Binding((LinearLayout) rootView, inputEdit, nextButton, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
