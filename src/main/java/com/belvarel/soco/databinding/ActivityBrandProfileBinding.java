/*
 * Binds the activity_brand_profile layout, exposing its LinearLayout root and five children: an
 * error view, an inner main layout, a tab strip, a toolbar and a pager. inflate builds the tree
 * and passes it to bind. bind searches each ID in a fixed order and either returns a binding with
 * every field non-null or throws, naming the first missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityBrandProfileBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout as its own type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ErrorView errorView;

    /**
     * mainLayout is a separate LinearLayout found under its own ID, distinct from the root.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TabLayout tabsBrandProfile;

    @NonNull
    public final ToolbarContent toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityBrandProfileBinding(@NonNull LinearLayout rootView,
            @NonNull ErrorView errorView, @NonNull LinearLayout mainLayout,
            @NonNull TabLayout tabsBrandProfile, @NonNull ToolbarContent toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.mainLayout = mainLayout;
        this.tabsBrandProfile = tabsBrandProfile;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. The explicit
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_brand_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandProfileBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break leaves it naming the view that was not
        // found.
        int id;
        // A break exits to the error path. A full set of lookups returns from inside the labeled
        // block.
        missingId: {
            // Each found view is cast to its declared type on assignment. A wrong view class
            // throws ClassCastException rather than counting as missing.
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tabsBrandProfile;
            TabLayout tabsBrandProfile = ViewBindings.findChildViewById(rootView, id);
            if (tabsBrandProfile == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityBrandProfileBinding((LinearLayout) rootView, errorView, mainLayout,
                    tabsBrandProfile, toolbar, viewPager);
        }
        // Example: if error_view and main_layout are found but tabsBrandProfile is not, the
        // message names tabsBrandProfile and toolbar and viewPager are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
