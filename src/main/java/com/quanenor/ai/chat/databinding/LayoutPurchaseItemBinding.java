/*
 * Binds the layout_purchase_item layout: a background view plus title, subtitle, price and
 * discount text views, all kept as public fields. bind looks them up in the order bg_view,
 * tv_discount, tv_price, tv_sub_title, tv_title and stops at the first missing id; both inflate
 * overloads inflate the layout and return bind's result.
 */
package com.quanenor.ai.chat.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytejourney.and.whisper.R;

public final class LayoutPurchaseItemBinding implements ViewBinding {
    /**
     * Every public field is non-null on a constructed binding, because the constructor is private
     * and called only from bind after all five lookups succeed.
     */
    @NonNull
    public final View bgView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvDiscount;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvSubTitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutPurchaseItemBinding(@NonNull ConstraintLayout rootView2, @NonNull View bgView2, @NonNull AppCompatTextView tvDiscount2, @NonNull AppCompatTextView tvPrice2, @NonNull AppCompatTextView tvSubTitle2, @NonNull AppCompatTextView tvTitle2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
        this.tvDiscount = tvDiscount2;
        this.tvPrice = tvPrice2;
        this.tvSubTitle = tvSubTitle2;
        this.tvTitle = tvTitle2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPurchaseItemBinding bind(@NonNull View rootView) {
        // id holds the id being searched so the exception can name the first view that was not
        // found.
        int id = R.id.bg_view;
        View bgView2 = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView2 != null) {
            id = R.id.tv_discount;
            AppCompatTextView tvDiscount2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_discount);
            if (tvDiscount2 != null) {
                id = R.id.tv_price;
                AppCompatTextView tvPrice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                if (tvPrice2 != null) {
                    id = R.id.tv_sub_title;
                    AppCompatTextView tvSubTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                    if (tvSubTitle2 != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle2 != null) {
                            // The root must be a ConstraintLayout for this cast; the child checks
                            // run first, so a wrong root type surfaces only once all five children
                            // exist.
                            return new LayoutPurchaseItemBinding((ConstraintLayout) rootView, bgView2, tvDiscount2, tvPrice2, tvSubTitle2, tvTitle2);
                        }
                    }
                }
            }
        }
        // Example: tv_price missing means bg_view and tv_discount were found, id equals
        // R.id.tv_price, and tv_sub_title and tv_title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; addView does the attaching when attachToParent is
        // true, so parent cannot be null then.
        View root = inflater.inflate(R.layout.layout_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
