/*
 * Wraps the activity_filter_review layout so its views are reached through typed final fields
 * rather than repeated lookups. Callers either inflate the layout, which then hands the new tree
 * to bind, or pass an already inflated view straight to bind. bind finds each required child by id
 * in a fixed order and binds the included trusted-review layout through its own binding class. It
 * builds the object only once every view is found. The outer view must be a LinearLayout, and the
 * first missing view ends binding with an exception naming its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.RatingReviewView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityFilterReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabItem allReviewTab;

  @NonNull
  public final TabItem expertReviewTab;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RatingReviewView ratingView;

  @NonNull
  public final TabLayout reviewTabLayout;

  /**
   * A CoordinatorLayout found inside the tree under the id root; it is not what getRoot returns,
   * which is the outer LinearLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ToolbarContent toolbarContent;

  /**
   * Holds the nested binding for the included layout rather than a plain View, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final FilterReviewLayoutBinding trustedReview;

  @NonNull
  public final TabItem trustedReviewTab;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabItem withPhotosTab;

  /**
   * Private so an instance comes only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityFilterReviewBinding(@NonNull LinearLayout rootView, @NonNull TabItem allReviewTab,
      @NonNull TabItem expertReviewTab, @NonNull RecyclerView filterRecycler,
      @NonNull RatingReviewView ratingView, @NonNull TabLayout reviewTabLayout,
      @NonNull CoordinatorLayout root, @NonNull ToolbarContent toolbarContent,
      @NonNull FilterReviewLayoutBinding trustedReview, @NonNull TabItem trustedReviewTab,
      @NonNull View view, @NonNull View view2, @NonNull ViewPager2 viewPager,
      @NonNull TabItem withPhotosTab) {
    this.rootView = rootView;
    this.allReviewTab = allReviewTab;
    this.expertReviewTab = expertReviewTab;
    this.filterRecycler = filterRecycler;
    this.ratingView = ratingView;
    this.reviewTabLayout = reviewTabLayout;
    this.root = root;
    this.toolbarContent = toolbarContent;
    this.trustedReview = trustedReview;
    this.trustedReviewTab = trustedReviewTab;
    this.view = view;
    this.view2 = view2;
    this.viewPager = viewPager;
    this.withPhotosTab = withPhotosTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the root
    // element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment happens below, so the parent only supplies
    // layout params; when attachToParent is true, parent must be non-null or the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_filter_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block with id still holding the lookup that failed, skipping
    // the constructor and falling through to the throw.
    missingId: {
      id = R.id.all_review_tab;
      TabItem allReviewTab = ViewBindings.findChildViewById(rootView, id);
      if (allReviewTab == null) {
        break missingId;
      }

      id = R.id.expert_review_tab;
      TabItem expertReviewTab = ViewBindings.findChildViewById(rootView, id);
      if (expertReviewTab == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingReviewView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviewTabLayout;
      TabLayout reviewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTabLayout == null) {
        break missingId;
      }

      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.trustedReview;
      View trustedReview = ViewBindings.findChildViewById(rootView, id);
      if (trustedReview == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so if one of its own views is
      // missing, its bind throws first, before trusted_review_tab and later ids are checked.
      FilterReviewLayoutBinding binding_trustedReview = FilterReviewLayoutBinding.bind(trustedReview);

      id = R.id.trusted_review_tab;
      TabItem trustedReviewTab = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewTab == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.with_photos_tab;
      TabItem withPhotosTab = ViewBindings.findChildViewById(rootView, id);
      if (withPhotosTab == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityFilterReviewBinding((LinearLayout) rootView, allReviewTab, expertReviewTab,
          filterRecycler, ratingView, reviewTabLayout, root, toolbarContent, binding_trustedReview,
          trustedReviewTab, view, view2, viewPager, withPhotosTab);
    }
    // Reached only after a break; for example, a missing ratingView leaves id as R.id.ratingView,
    // and the message ends with the full resource name in the form package:id/ratingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
