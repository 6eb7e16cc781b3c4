/*
 * Holds references to the six required children of a layout whose root is a ConstraintLayout.
 * Either inflate overload creates the tree and passes it to bind. bind fills the fields by ID
 * lookups in field order and throws on the first missing child, so any binding that exists has
 * every field set. getRoot returns the root for display or for adding to a parent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
public final class AprilRamadhanPointViewBinding implements ViewBinding {

    @NonNull
    public final TextView lihatRewardsView;

    @NonNull
    public final TextView pointTextView;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView spImage;

    /**
     * Looked up without a cast, so any View subclass under this ID is accepted, while every other
     * child is cast to a specific widget type.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final AppCompatImageView voucherImg;

    @NonNull
    public final TextView voucherPoint;

    private AprilRamadhanPointViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull AppCompatImageView appCompatImageView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.lihatRewardsView = textView;
        this.pointTextView = textView2;
        this.spImage = appCompatImageView;
        this.view1 = view;
        this.voucherImg = appCompatImageView2;
        this.voucherPoint = textView3;
    }

    /**
     * Six lookups nested in sequence, with viewId updated before each, so the exception names the
     * first absent ID. For example, if lihatRewardsView, pointTextView and spImage exist but view1
     * does not, the message names view1. The root is cast to ConstraintLayout only at
     * construction.
     */
    @NonNull
    public static AprilRamadhanPointViewBinding bind(@NonNull View view) {
        int viewId = R.id.lihatRewardsView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.pointTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView2 != null) {
                viewId = R.id.spImage;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatImageView != null) {
                    viewId = R.id.view1;
                    View findChildViewById = ViewBindings.findChildViewById(view, viewId);
                    if (findChildViewById != null) {
                        viewId = R.id.voucherImg;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                        if (appCompatImageView2 != null) {
                            viewId = R.id.voucherPoint;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView3 != null) {
                                return new AprilRamadhanPointViewBinding((ConstraintLayout) view, textView, textView2, appCompatImageView, findChildViewById, appCompatImageView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, so a partly filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static AprilRamadhanPointViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is always false here, so the parent only provides layout parameters; attaching
     * is done by addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static AprilRamadhanPointViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.april_ramadhan_point_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
