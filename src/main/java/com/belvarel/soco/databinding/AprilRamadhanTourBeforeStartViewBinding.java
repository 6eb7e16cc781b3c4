/*
 * Binds a CardView-rooted layout with five required TextViews, created by either inflate overload
 * and checked by bind. bind looks each TextView up by ID and throws on the first one missing. The
 * root itself fills both rootView and timeViewLL, so those fields refer to one card.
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
public final class AprilRamadhanTourBeforeStartViewBinding implements ViewBinding {

    @NonNull
    public final TextView howToPlayText;

    @NonNull
    public final TextView howToPlayTv1;

    @NonNull
    public final TextView nextTv;

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView skipTv;

    /**
     * Not found by ID: bind supplies the root cast to CardView, so this is the object getRoot
     * returns.
     */
    @NonNull
    public final CardView timeViewLL;

    @NonNull
    public final TextView tourCount;

    /**
     * Here the CardView argument for timeViewLL comes before the tourCount TextView, so bind must
     * pass the cast root sixth and textView5 last.
     */
    private AprilRamadhanTourBeforeStartViewBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull CardView cardView2, @NonNull TextView textView5) {
        this.rootView = cardView;
        this.howToPlayText = textView;
        this.howToPlayTv1 = textView2;
        this.nextTv = textView3;
        this.skipTv = textView4;
        this.timeViewLL = cardView2;
        this.tourCount = textView5;
    }

    /**
     * viewId is set before each lookup so the exception names the first missing ID. The root is
     * cast to CardView right after skipTv is found, so a non-CardView root throws
     * ClassCastException before tourCount is checked. A missing tourCount in a CardView root
     * throws NullPointerException naming tourCount.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartViewBinding bind(@NonNull View view) {
        int viewId = R.id.howToPlayText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.howToPlayTv1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView2 != null) {
                viewId = R.id.nextTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView3 != null) {
                    viewId = R.id.skipTv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView4 != null) {
                        CardView cardView = (CardView) view;
                        viewId = R.id.tourCount;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView5 != null) {
                            return new AprilRamadhanTourBeforeStartViewBinding((CardView) view, textView, textView2, textView3, textView4, cardView, textView5);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static AprilRamadhanTourBeforeStartViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and attaches through addView, so attachToParent true
     * requires a non-null parent; bind runs afterwards and can still throw with the root already
     * added.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.april_ramadhan_tour_before_start_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
