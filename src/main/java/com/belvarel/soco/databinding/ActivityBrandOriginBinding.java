/*
 * Binds the activity_brand_origin layout, exposing its ConstraintLayout root and seven child
 * views: two text buttons, their container, a divider, a tab strip, a toolbar and a pager. inflate
 * builds the tree and hands it to bind. bind looks up each ID in a fixed order and either returns
 * a fully populated binding or throws, naming the first ID it could not find. Every field is
 * final, so the references never change after construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityBrandOriginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewBrandon applyFilter;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * line is typed as a plain View, so a view of any class with this ID satisfies its lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextViewBrandon resetFilterBrand;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ToolbarContent toolbarBrand;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so construction goes through bind, which guarantees every
     * argument is non-null.
     */
    private ActivityBrandOriginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout btnLayout,
            @NonNull View line, @NonNull TextViewBrandon resetFilterBrand,
            @NonNull TabLayout tabs, @NonNull ToolbarContent toolbarBrand,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.btnLayout = btnLayout;
        this.line = line;
        this.resetFilterBrand = resetFilterBrand;
        this.tabs = tabs;
        this.toolbarBrand = toolbarBrand;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout parameters. Attachment happens
        // on the next lines and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_brand_origin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandOriginBinding bind(@NonNull View rootView) {
        // id is reassigned before every search, so after a break it identifies exactly the view
        // that was missing.
        int id;
        // A failed lookup breaks out of the labeled block to the error path. Success returns from
        // within the block.
        missingId: {
            // Each result is cast to its declared type on assignment. A view with the right ID but
            // the wrong class throws ClassCastException instead of being reported as missing.
            id = R.id.applyFilter;
            TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.resetFilterBrand;
            TextViewBrandon resetFilterBrand = ViewBindings.findChildViewById(rootView, id);
            if (resetFilterBrand == null) {
                break missingId;
            }

            // The tabs and view_pager views are only located here. Connecting them is left to
            // whoever uses the binding.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar_brand;
            ToolbarContent toolbarBrand = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBrand == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout. Any other root type fails here with
            // ClassCastException.
            return new ActivityBrandOriginBinding((ConstraintLayout) rootView, applyFilter,
                    btnLayout, line, resetFilterBrand, tabs, toolbarBrand, viewPager);
        }
        // The numeric ID becomes a readable resource name for the message. Example: if applyFilter
        // and btnLayout are found but line is not, line is reported and the four later IDs are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
