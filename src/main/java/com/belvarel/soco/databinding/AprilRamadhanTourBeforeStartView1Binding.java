/*
 * Binds a layout whose root is a CardView with five required TextViews below it. Either inflate
 * overload creates the tree and passes it to bind. bind finds the TextViews by ID and throws on
 * the first absent one. Both rootView and timeViewLL receive the root itself, so the two fields
 * refer to one object.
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
public final class AprilRamadhanTourBeforeStartView1Binding implements ViewBinding {

    @NonNull
    public final TextView playTourhowToPlayText;

    @NonNull
    public final TextView playTourhowToPlayTv1;

    @NonNull
    public final TextView playTournextTv1;

    @NonNull
    public final TextView playTourskipTv1;

    @NonNull
    public final TextView playTourtourCount;

    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind passes the cast root for both parameters, so no child with
     * this ID is searched for, and changes made through either field act on the root card.
     */
    @NonNull
    public final CardView timeViewLL;

    private AprilRamadhanTourBeforeStartView1Binding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull CardView cardView2) {
        this.rootView = cardView;
        this.playTourhowToPlayText = textView;
        this.playTourhowToPlayTv1 = textView2;
        this.playTournextTv1 = textView3;
        this.playTourskipTv1 = textView4;
        this.playTourtourCount = textView5;
        this.timeViewLL = cardView2;
    }

    /**
     * Five lookups in field order, with viewId tracking the current one so the error names the
     * first missing ID; for example, a missing playTournextTv1 is reported after the two
     * how-to-play views are found. The constructor call casts the root to CardView twice, which
     * throws ClassCastException for any other root type.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartView1Binding bind(@NonNull View view) {
        int viewId = R.id.playTourhowToPlayText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.playTourhowToPlayTv1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView2 != null) {
                viewId = R.id.playTournextTv1;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView3 != null) {
                    viewId = R.id.playTourskipTv1;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView4 != null) {
                        viewId = R.id.playTourtourCount;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView5 != null) {
                            return new AprilRamadhanTourBeforeStartView1Binding((CardView) view, textView, textView2, textView3, textView4, textView5, (CardView) view);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric ID is turned into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static AprilRamadhanTourBeforeStartView1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and attaches by addView afterwards, so attachToParent true
     * needs a non-null parent. bind runs after the add, so a missing child throws with the root
     * already attached.
     */
    @NonNull
    public static AprilRamadhanTourBeforeStartView1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.april_ramadhan_tour_before_start_view_1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
