/*
 * Binds the activity_brand_origin_search layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes eight child views, including two separate recyclers, a search
 * filter, a swipe-refresh container, an error view and a toolbar. Both inflate overloads end in
 * bind, which searches for the views in declaration order. The first ID not found stops the search
 * and is reported in a NullPointerException. Otherwise every field is set once and never
 * reassigned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityBrandOriginSearchBinding implements ViewBinding {
    /**
     * The root type here is LinearLayout, and getRoot returns that narrower type, so callers can
     * use LinearLayout methods without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView brandRecyclerView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final TextView featureBrandTv;

    /**
     * This field is a plain View, so its lookup accepts a view of any class carrying this ID.
     */
    @NonNull
    public final View featureBrandView;

    @NonNull
    public final RecyclerView featuredBrandRecyclerView;

    @NonNull
    public final SearchFilterContent search;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarContent toolbar;

    private ActivityBrandOriginSearchBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView brandRecyclerView, @NonNull ErrorView errorView,
            @NonNull TextView featureBrandTv, @NonNull View featureBrandView,
            @NonNull RecyclerView featuredBrandRecyclerView, @NonNull SearchFilterContent search,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarContent toolbar) {
        this.rootView = rootView;
        this.brandRecyclerView = brandRecyclerView;
        this.errorView = errorView;
        this.featureBrandTv = featureBrandTv;
        this.featureBrandView = featureBrandView;
        this.featuredBrandRecyclerView = featuredBrandRecyclerView;
        this.search = search;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrandOriginSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandOriginSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters because attachToRoot is false. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_brand_origin_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandOriginSearchBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched, so the failure path can name the exact missing
        // view.
        int id;
        // Any null lookup breaks to the error path after the block. Success returns from inside
        // the block, so nothing after it runs then.
        missingId: {
            // The generic lookup casts to RecyclerView on assignment. A view with this ID but
            // another class throws ClassCastException instead of taking the missing-view path.
            id = R.id.brand_recycler_view;
            RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (brandRecyclerView == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.feature_brand_tv;
            TextView featureBrandTv = ViewBindings.findChildViewById(rootView, id);
            if (featureBrandTv == null) {
                break missingId;
            }

            id = R.id.feature_brand_view;
            View featureBrandView = ViewBindings.findChildViewById(rootView, id);
            if (featureBrandView == null) {
                break missingId;
            }

            // The featured list has its own ID, separate from brand_recycler_view, so each
            // recycler is found and checked independently.
            id = R.id.featured_brand_recycler_view;
            RecyclerView featuredBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (featuredBrandRecyclerView == null) {
                break missingId;
            }

            id = R.id.search;
            SearchFilterContent search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // The swipe-refresh container is required like every other view. Its absence aborts
            // the whole bind.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here after all eight lookups succeed.
            return new ActivityBrandOriginSearchBinding((LinearLayout) rootView, brandRecyclerView,
                    errorView, featureBrandTv, featureBrandView, featuredBrandRecyclerView, search,
                    swipeRefresh, toolbar);
        }
        // This reports only the first missing view. Example: if brand_recycler_view and error_view
        // exist but feature_brand_tv does not, feature_brand_tv is named and the remaining five
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
