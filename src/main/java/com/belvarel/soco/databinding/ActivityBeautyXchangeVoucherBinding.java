/*
 * Gives typed access to fourteen child views of the activity_beauty_xchange_voucher layout, plus
 * its ConstraintLayout root. Both inflate overloads end in bind. bind searches for each view in a
 * fixed order and stops at the first one it cannot find. Once bind returns, every public field is
 * final and non-null, so callers read views directly without further lookups. The binding holds no
 * state beyond these references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityBeautyXchangeVoucherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView cardErrorMsg;

    @NonNull
    public final CardView cardSocoStar;

    @NonNull
    public final ImageView imageTopBg;

    @NonNull
    public final AppCompatImageView imgCartSoco;

    @NonNull
    public final LinearLayout linearToolbar;

    @NonNull
    public final TabLayout parentTabLayout;

    @NonNull
    public final ViewPager parentViewPager;

    @NonNull
    public final RelativeLayout relativeBag;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView textErrorInfo;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextViewBrandon txtCartSoco;

    @NonNull
    public final View view1;

    /**
     * The constructor is private, so instances come only from bind, which has already found every
     * argument.
     */
    private ActivityBeautyXchangeVoucherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull CardView cardErrorMsg,
            @NonNull CardView cardSocoStar, @NonNull ImageView imageTopBg,
            @NonNull AppCompatImageView imgCartSoco, @NonNull LinearLayout linearToolbar,
            @NonNull TabLayout parentTabLayout, @NonNull ViewPager parentViewPager,
            @NonNull RelativeLayout relativeBag, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView textErrorInfo, @NonNull TextView textTitle,
            @NonNull TextViewBrandon txtCartSoco, @NonNull View view1) {
        this.rootView = rootView;
        this.back = back;
        this.cardErrorMsg = cardErrorMsg;
        this.cardSocoStar = cardSocoStar;
        this.imageTopBg = imageTopBg;
        this.imgCartSoco = imgCartSoco;
        this.linearToolbar = linearToolbar;
        this.parentTabLayout = parentTabLayout;
        this.parentViewPager = parentViewPager;
        this.relativeBag = relativeBag;
        this.scrollContainer = scrollContainer;
        this.textErrorInfo = textErrorInfo;
        this.textTitle = textTitle;
        this.txtCartSoco = txtCartSoco;
        this.view1 = view1;
    }

    /**
     * This returns the same ConstraintLayout that bind received. The narrower return type spares
     * callers a cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBeautyXchangeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left unattached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBeautyXchangeVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build fitting layout parameters
        // without adding the view. Adding is then done explicitly on the next lines.
        View root = inflater.inflate(R.layout.activity_beauty_xchange_voucher, parent, false);
        if (attachToParent) {
            // Nothing guards parent here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBeautyXchangeVoucherBinding bind(@NonNull View rootView) {
        // id is set before each search, so after a break it names exactly the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block. Full success returns from inside
        // it, so the code after the block runs only on failure.
        missingId: {
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this ID but a different class fails with ClassCastException
            // rather than yielding null.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.card_error_msg;
            CardView cardErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (cardErrorMsg == null) {
                break missingId;
            }

            id = R.id.card_soco_star;
            CardView cardSocoStar = ViewBindings.findChildViewById(rootView, id);
            if (cardSocoStar == null) {
                break missingId;
            }

            id = R.id.image_top_bg;
            ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imageTopBg == null) {
                break missingId;
            }

            id = R.id.img_cart_soco;
            AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
            if (imgCartSoco == null) {
                break missingId;
            }

            id = R.id.linear_toolbar;
            LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linearToolbar == null) {
                break missingId;
            }

            id = R.id.parent_tab_layout;
            TabLayout parentTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentTabLayout == null) {
                break missingId;
            }

            id = R.id.parent_view_pager;
            // The tab layout and this pager are found independently. Linking them is left to the
            // caller.
            ViewPager parentViewPager = ViewBindings.findChildViewById(rootView, id);
            if (parentViewPager == null) {
                break missingId;
            }

            id = R.id.relativeBag;
            RelativeLayout relativeBag = ViewBindings.findChildViewById(rootView, id);
            if (relativeBag == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.text_error_info;
            TextView textErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (textErrorInfo == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.txt_cart_soco;
            TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
            if (txtCartSoco == null) {
                break missingId;
            }

            // view1 is typed as a plain View, so a view of any class with this ID satisfies the
            // lookup.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after all fourteen lookups succeeded.
            return new ActivityBeautyXchangeVoucherBinding((ConstraintLayout) rootView, back,
                    cardErrorMsg, cardSocoStar, imageTopBg, imgCartSoco, linearToolbar,
                    parentTabLayout, parentViewPager, relativeBag, scrollContainer, textErrorInfo,
                    textTitle, txtCartSoco, view1);
        }
        // This turns the failing ID into its resource name for the message. Example: if back and
        // card_error_msg are found but card_soco_star is not, id still holds R.id.card_soco_star
        // and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because views later in the order are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
