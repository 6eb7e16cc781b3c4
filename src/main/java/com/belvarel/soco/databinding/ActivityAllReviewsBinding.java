/*
 * Binds the all-reviews layout, rooted in a RelativeLayout, and exposes nineteen child views: app
 * bar pieces, product header views, a tab layout with a tooltip container, a user-photos list, a
 * progress bar, a FrameLayout and two plain views. inflate reads activity_all_reviews and calls
 * bind. bind resolves the ids one by one in a fixed order and constructs the binding only when
 * every one is found. A single missing view aborts the whole bind with an exception naming it, so
 * callers never receive a partly filled binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class ActivityAllReviewsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextViewBrandon productDetail;

  @NonNull
  public final RelativeLayout productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reviewFilter;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final ToolTipLayout tooltipContainerTab;

  @NonNull
  public final TextViewBrandon userPhotos;

  @NonNull
  public final RecyclerView userPhotosRecyclerview;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; viewReview is
   * handled the same way.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final FrameLayout viewPagerLayout;

  @NonNull
  public final View viewReview;

  /**
   * Arguments must be passed in the same order as in bind's call. Several share a type (three
   * TextViewBrandon, two RelativeLayout, two View), so a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private ActivityAllReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView attributeValue,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TextViewBrandon productDetail, @NonNull RelativeLayout productDetailLayout,
      @NonNull AppCompatImageView productImage, @NonNull TextViewBrandon productName,
      @NonNull ProgressBar progressBar, @NonNull ImageView reviewFilter,
      @NonNull RelativeLayout reviewLayout, @NonNull TabLayout tabLayout,
      @NonNull ToolbarContent toolbarContent, @NonNull ToolTipLayout tooltipContainerTab,
      @NonNull TextViewBrandon userPhotos, @NonNull RecyclerView userPhotosRecyclerview,
      @NonNull View view1, @NonNull FrameLayout viewPagerLayout, @NonNull View viewReview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attributeValue = attributeValue;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContent = mainContent;
    this.productDetail = productDetail;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.progressBar = progressBar;
    this.reviewFilter = reviewFilter;
    this.reviewLayout = reviewLayout;
    this.tabLayout = tabLayout;
    this.toolbarContent = toolbarContent;
    this.tooltipContainerTab = tooltipContainerTab;
    this.userPhotos = userPhotos;
    this.userPhotosRecyclerview = userPhotosRecyclerview;
    this.view1 = view1;
    this.viewPagerLayout = viewPagerLayout;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Nineteen lookups follow in field order, and the first miss ends the search. Example: if
      // tab_layout is absent, eleven lookups succeed, the twelfth fails, and toolbar_content
      // through view_review are never searched.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attribute_value;
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // findChildViewById casts its result to the assigned type. If a view with this id exists but
      // is of another class, a ClassCastException is raised here instead of taking the missing-id
      // path.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.main_content;
      // Lookups search every subtree under the root, so views nested inside main_content or the
      // app bar resolve the same way as direct children.
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextViewBrandon productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_layout;
      RelativeLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewFilter;
      ImageView reviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (reviewFilter == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.tooltipContainerTab;
      ToolTipLayout tooltipContainerTab = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerTab == null) {
        break missingId;
      }

      id = R.id.user_photos;
      TextViewBrandon userPhotos = ViewBindings.findChildViewById(rootView, id);
      if (userPhotos == null) {
        break missingId;
      }

      id = R.id.user_photos_recyclerview;
      RecyclerView userPhotosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userPhotosRecyclerview == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      FrameLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.view_review;
      View viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ActivityAllReviewsBinding((RelativeLayout) rootView, appbar, attributeValue,
          collapsingToolbar, mainContent, productDetail, productDetailLayout, productImage,
          productName, progressBar, reviewFilter, reviewLayout, tabLayout, toolbarContent,
          tooltipContainerTab, userPhotos, userPhotosRecyclerview, view1, viewPagerLayout,
          viewReview);
    }
    // Only a break reaches this point. id names the single lookup that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
