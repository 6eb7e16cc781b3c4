/*
 * Binds a CardView-rooted layout with five required TextViews, created by either inflate overload
 * and checked by bind. bind looks each TextView up by ID and throws on the first absent one. The
 * root is stored twice, as rootView and as timeViewLL, so both fields refer to the same card.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
public final class AprilRamadhanTourBeforeStartView2Binding implements ViewBinding {

    @NonNull
    public final TextView playTourhowToPlayText;

    @NonNull
    public final TextView playTourhowToPlayTv1;

    @NonNull
    public final TextView playTournextTv3;

    @NonNull
    public final TextView playTourskipTv;

    @NonNull
    public final TextView playTourtourCount;

    @NonNull
    private final CardView rootView;

    /**
     * Not looked up: bind passes the root as this argument, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final CardView timeViewLL;

    private AprilRamadhanTourBeforeStartView2Binding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull CardView cardView2) {
        this.rootView = cardView;
        this.playTourhowToPlayText = textView;
        this.playTourhowToPlayTv1 = textView2;
        this.playTournextTv3 = textView3;
        this.playTourskipTv = textView4;
        this.playTourtourCount = textView5;
        this.timeViewLL = cardView2;
    }

    /**
     * viewId is set before each of the five lookups, so when one returns null the exception names
     * that ID and the later ones are not searched; for example, a missing playTourskipTv stops the
     * chain before playTourtourCount. Casting the root to CardView in the constructor call throws
     * ClassCastException if the layout root is another type.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartView2Binding bind(@NonNull View view) {
        int viewId = R.id.playTourhowToPlayText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.playTourhowToPlayTv1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView2 != null) {
                viewId = R.id.playTournextTv3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView3 != null) {
                    viewId = R.id.playTourskipTv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView4 != null) {
                        viewId = R.id.playTourtourCount;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView5 != null) {
                            return new AprilRamadhanTourBeforeStartView2Binding((CardView) view, textView, textView2, textView3, textView4, textView5, (CardView) view);
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; the binding is never built partly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static AprilRamadhanTourBeforeStartView2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * The parent only supplies layout parameters, since attachToRoot is false; attaching is a
     * separate addView that needs a non-null parent when attachToParent is true, and it happens
     * before bind can throw.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartView2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.april_ramadhan_tour_before_start_view_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
