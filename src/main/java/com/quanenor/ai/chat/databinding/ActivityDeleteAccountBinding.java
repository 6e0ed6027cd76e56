/*
 * Binds the delete-account layout to an object. inflate creates the view tree, and bind looks up
 * six children by id in nested null checks, throwing NullPointerException with the resource name
 * of the first one missing. Five of those views, with the ConstraintLayout root, are kept in final
 * fields. The tv_desc text view must exist for bind to succeed but has no field.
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

import com.bytejourney.and.whisper.R;
import com.quanenor.ai.chat.widgets.YoloTextView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView deleteButton;

    @NonNull
    public final YoloTextView tvTip1;

    @NonNull
    public final YoloTextView tvTip2;

    @NonNull
    public final YoloTextView tvTip3;

    /**
     * tvDesc is accepted so bind's single call can list every view it found, but the constructor
     * assigns it nowhere.
     */
    private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView backButton,
                                         @NonNull AppCompatTextView deleteButton, @NonNull YoloTextView tvDesc,
                                         @NonNull YoloTextView tvTip1, @NonNull YoloTextView tvTip2,
                                         @NonNull YoloTextView tvTip3) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
    }

    /**
     * Checks run back_button, delete_button, tv_desc, tv_tip1, tv_tip2, tv_tip3. If tv_desc and
     * tv_tip2 are both missing, the message names tv_desc, because the chain stops at the first
     * failure and tv_tip2 is never looked up.
     */
    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = com.bytejourney.and.whisper.R.id.delete_button;
            AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = com.bytejourney.and.whisper.R.id.tv_desc;
                YoloTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = com.bytejourney.and.whisper.R.id.tv_tip1;
                    YoloTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip1 != null) {
                        id = com.bytejourney.and.whisper.R.id.tv_tip2;
                        YoloTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
                        if (tvTip2 != null) {
                            id = com.bytejourney.and.whisper.R.id.tv_tip3;
                            YoloTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
                            if (tvTip3 != null) {
                                // Reached only with all six views non-null. The cast needs a
                                // ConstraintLayout at the top of the layout.
                                return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, backButton,
                                        deleteButton, tvDesc, tvTip1, tvTip2, tvTip3);
                            }
                        }
                    }
                }
            }
        }
        // id is the one just tried when its lookup gave null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only shapes the root's layout params. addView
        // below attaches it when asked, and a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(com.bytejourney.and.whisper.R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout to match the cast there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
