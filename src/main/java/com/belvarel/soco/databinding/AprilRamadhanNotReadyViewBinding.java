/*
 * Wraps one inflated layout, a RelativeLayout root with fourteen required child views, in an
 * object whose final fields point straight at each child. Either inflate overload creates the view
 * tree and passes it to bind. bind looks the children up by ID, stops at the first one that is
 * absent, and hands the rest to the private constructor. Callers then reach views through the
 * fields and use getRoot to place the top view on screen or give it to a parent. Nothing is looked
 * up again after construction, so every field keeps the view found at bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AprilRamadhanLoginRegistrationView;

/**
 * Instances come only from bind, because the constructor is private; all fields are final and set
 * once, so a binding belongs to a single inflated tree.
 */
public final class AprilRamadhanNotReadyViewBinding implements ViewBinding {

    /**
     * Typed as the project's own view class, so the cast in bind throws ClassCastException if the
     * layout declares a different class under this ID.
     */
    @NonNull
    public final AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView;

    @NonNull
    public final ConstraintLayout aprilRamadhanNotReadyViewCl;

    @NonNull
    public final AppCompatImageView bannerImg;

    @NonNull
    public final AppCompatImageButton cardArrow;

    @NonNull
    public final AppCompatButton ingatkanButton;

    @NonNull
    public final TextView kamiAkanMengirimkanTV;

    @NonNull
    public final TextView notReadyMintTxt;

    @NonNull
    public final TextView notReadySecondTxt;

    @NonNull
    public final TextView notReadyhrTxt;

    /**
     * The view passed to bind, cast to RelativeLayout; it is not one of the looked-up children,
     * and getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView sabarYaAprilText;

    @NonNull
    public final CardView timeViewLL;

    @NonNull
    public final AppCompatImageView titileImageView;

    @NonNull
    public final CardView tncView;

    @NonNull
    public final LinearLayout voucherLoginViewLL;

    /**
     * Parameters arrive in the order bind collects them, root first, and each is stored in one
     * field; several share a type (five TextViews, two CardViews, two image views), so changing
     * their order here without changing the call in bind would silently swap views instead of
     * failing to compile.
     */
    private AprilRamadhanNotReadyViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AppCompatButton appCompatButton, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CardView cardView2, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.aprilRamadhanLoginRegistrationView = aprilRamadhanLoginRegistrationView;
        this.aprilRamadhanNotReadyViewCl = constraintLayout;
        this.bannerImg = appCompatImageView;
        this.cardArrow = appCompatImageButton;
        this.ingatkanButton = appCompatButton;
        this.kamiAkanMengirimkanTV = textView;
        this.notReadyMintTxt = textView2;
        this.notReadySecondTxt = textView3;
        this.notReadyhrTxt = textView4;
        this.sabarYaAprilText = textView5;
        this.timeViewLL = cardView;
        this.titileImageView = appCompatImageView2;
        this.tncView = cardView2;
        this.voucherLoginViewLL = linearLayout;
    }

    /**
     * Checks the fourteen IDs one after another, each lookup nested inside the success of the one
     * before, and builds the binding only when all are non-null. viewId is reassigned before every
     * lookup, so on a null result control drops out of the nesting with viewId still holding that
     * ID. For example, if banner_img is missing, the exception names banner_img and the later IDs
     * are never searched. A root that is not a RelativeLayout fails with ClassCastException only
     * after every lookup has succeeded.
     */
    @NonNull
    public static AprilRamadhanNotReadyViewBinding bind(@NonNull View view) {
        int viewId = R.id.aprilRamadhanLoginRegistrationView;
        AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView = (AprilRamadhanLoginRegistrationView) ViewBindings.findChildViewById(view, viewId);
        if (aprilRamadhanLoginRegistrationView != null) {
            viewId = R.id.aprilRamadhanNotReadyViewCl;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout != null) {
                viewId = R.id.banner_img;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatImageView != null) {
                    viewId = R.id.card_arrow;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, viewId);
                    if (appCompatImageButton != null) {
                        viewId = R.id.ingatkanButton;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
                        if (appCompatButton != null) {
                            viewId = R.id.kamiAkanMengirimkanTV;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView != null) {
                                viewId = R.id.notReadyMintTxt;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView2 != null) {
                                    viewId = R.id.notReadySecondTxt;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textView3 != null) {
                                        viewId = R.id.notReadyhrTxt;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textView4 != null) {
                                            viewId = R.id.sabarYaAprilText;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (textView5 != null) {
                                                viewId = R.id.timeViewLL;
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, viewId);
                                                if (cardView != null) {
                                                    viewId = R.id.titileImageView;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                                    if (appCompatImageView2 != null) {
                                                        viewId = R.id.tncView;
                                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, viewId);
                                                        if (cardView2 != null) {
                                                            viewId = R.id.voucherLoginViewLL;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (linearLayout != null) {
                                                                return new AprilRamadhanNotReadyViewBinding((RelativeLayout) view, aprilRamadhanLoginRegistrationView, constraintLayout, appCompatImageView, appCompatImageButton, appCompatButton, textView, textView2, textView3, textView4, textView5, cardView, appCompatImageView2, cardView2, linearLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // readable resource name for the message, and the method throws rather than return a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Passes no parent and no attach, so the inflated root comes back unattached and the caller
     * must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static AprilRamadhanNotReadyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout parameters and
     * attaching happens through addView afterwards. When attachToParent is true the parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static AprilRamadhanNotReadyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.april_ramadhan_not_ready_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child still throws even though the root has
        // already been added to the parent.
        return bind(inflate);
    }
}
