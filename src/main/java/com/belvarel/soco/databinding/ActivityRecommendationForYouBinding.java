/*
 * Holds typed references to the views of the activity_recommendation_for_you layout, whose root is
 * a LinearLayout. The inflate methods build the view tree and pass its root to bind. bind looks up
 * eight required children in a fixed order and stops at the first absent one, throwing an error
 * that names it. Otherwise it builds the instance with the root cast to LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.NoRecommendationView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityRecommendationForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView beautyTagsRecycler;

  @NonNull
  public final LinearLayout dynamicCategoryLayout;

  @NonNull
  public final ErrorView errorViewRecommen;

  @NonNull
  public final RootTitleRecycler latestHighlights;

  /**
   * This NestedScrollView is found as a child by id; getRoot returns the outer LinearLayout, not
   * this view.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final NoRecommendationView noRecommendationView;

  @NonNull
  public final LinearLayout profileTagsLayout;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityRecommendationForYouBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView beautyTagsRecycler, @NonNull LinearLayout dynamicCategoryLayout,
      @NonNull ErrorView errorViewRecommen, @NonNull RootTitleRecycler latestHighlights,
      @NonNull NestedScrollView mainLayout, @NonNull NoRecommendationView noRecommendationView,
      @NonNull LinearLayout profileTagsLayout, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.beautyTagsRecycler = beautyTagsRecycler;
    this.dynamicCategoryLayout = dynamicCategoryLayout;
    this.errorViewRecommen = errorViewRecommen;
    this.latestHighlights = latestHighlights;
    this.mainLayout = mainLayout;
    this.noRecommendationView = noRecommendationView;
    this.profileTagsLayout = profileTagsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root even when a parent is given;
    // the parent contributes layout params, and addView attaches only on request.
    View root = inflater.inflate(R.layout.activity_recommendation_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationForYouBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a lookup failed; control then goes past the return to the
    // error path, with id still set to the failing view.
    missingId: {
      id = R.id.beauty_tags_recycler;
      // The lookup searches the views below rootView for this id and yields null when none has it.
      RecyclerView beautyTagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (beautyTagsRecycler == null) {
        break missingId;
      }

      id = R.id.dynamicCategoryLayout;
      LinearLayout dynamicCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCategoryLayout == null) {
        break missingId;
      }

      // If errorView_recommen is absent, the two lookups before it have already run, the five
      // after it never run, and the message names errorView_recommen.
      id = R.id.errorView_recommen;
      ErrorView errorViewRecommen = ViewBindings.findChildViewById(rootView, id);
      if (errorViewRecommen == null) {
        break missingId;
      }

      id = R.id.latest_highlights;
      RootTitleRecycler latestHighlights = ViewBindings.findChildViewById(rootView, id);
      if (latestHighlights == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noRecommendationView;
      NoRecommendationView noRecommendationView = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendationView == null) {
        break missingId;
      }

      id = R.id.profileTagsLayout;
      LinearLayout profileTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityRecommendationForYouBinding((LinearLayout) rootView, beautyTagsRecycler,
          dynamicCategoryLayout, errorViewRecommen, latestHighlights, mainLayout,
          noRecommendationView, profileTagsLayout, toolbar);
    }
    // getResourceName turns the stored id into its full resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
