/*
 * Binds the views of the activity_brand_promo layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the result to
 * bind. bind looks up six required child ids in a fixed order and builds the holder only when
 * every one is found. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterBottomContentNew;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Instances come only from bind, which calls the private constructor, so each public field is set
 * once and never null.
 */
public final class ActivityBrandPromoBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandPromoRecyclerView;

  @NonNull
  public final FilterBottomContentNew contentFilter;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Only bind calls this, and only after all six lookups have succeeded.
   */
  private ActivityBrandPromoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandPromoRecyclerView, @NonNull FilterBottomContentNew contentFilter,
      @NonNull ErrorView errorView, @NonNull ImageView imgBanner,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.brandPromoRecyclerView = brandPromoRecyclerView;
    this.contentFilter = contentFilter;
    this.errorView = errorView;
    this.imgBanner = imgBanner;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityBrandPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBrandPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment
    // happens below so that bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_brand_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break jumps past this block with id still holding the failed lookup; e.g. if errorView is
    // absent, id equals R.id.errorView and imgBanner, swipeRefresh and toolbar are never searched.
    missingId: {
      id = R.id.brandPromoRecyclerView;
      RecyclerView brandPromoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandPromoRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentFilter;
      FilterBottomContentNew contentFilter = ViewBindings.findChildViewById(rootView, id);
      if (contentFilter == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityBrandPromoBinding((LinearLayout) rootView, brandPromoRecyclerView,
          contentFilter, errorView, imgBanner, swipeRefresh, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
