/*
 * Binds the activity_main_brand_origin layout: a RelativeLayout root holding an app bar, a
 * collapsing toolbar, tabs, a pager, a featured-brand list, a filter card, a banner image, error
 * views and an included error display. Both inflate overloads route to bind, which looks up
 * sixteen children one after another and stops at the first absent one, throwing with its resource
 * name. The included layout is wrapped in its own FragmentErrorDisplayBinding, so callers reach
 * its children through includeErrorDisplay rather than through fields of this class.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityMainBrandOriginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView featureBrandTv;

  @NonNull
  public final RecyclerView featuredBrandRecyclerView;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Binding of the included layout, built from the child found under the include's id instead of
   * being held as a plain view reference.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarContent toolBar;

  @NonNull
  public final TextView txtFilter;

  /**
   * Held with no narrower type than View; bind only requires that it is present.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null.
   */
  private ActivityMainBrandOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView btnFilter, @NonNull CardView cardContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ErrorView errorView,
      @NonNull TextView featureBrandTv, @NonNull RecyclerView featuredBrandRecyclerView,
      @NonNull AppCompatImageView imgBanner,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull CoordinatorLayout mainContent, @NonNull TextViewBrandon seeAllBrand,
      @NonNull TabLayout tabLayout, @NonNull ToolbarContent toolBar, @NonNull TextView txtFilter,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.cardContainer = cardContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.errorView = errorView;
    this.featureBrandTv = featureBrandTv;
    this.featuredBrandRecyclerView = featuredBrandRecyclerView;
    this.imgBanner = imgBanner;
    this.includeErrorDisplay = includeErrorDisplay;
    this.mainContent = mainContent;
    this.seeAllBrand = seeAllBrand;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.txtFilter = txtFilter;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBrandOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBrandOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned root is the layout itself. When
    // attachToParent is true, parent receives that root by hand and must be non-null.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_main_brand_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBrandOriginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first records the id it is about to look up. If the lookup returns null, the
      // break jumps past the return and leaves id on that view for the message below.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // Most lookups here use integer literals instead of R.id names. They behave the same way,
      // and the literal is also what getResourceName resolves if the view is absent.
      id = 2131362254;
      CardView btnFilter = ViewBindings.findChildViewById(rootView, 2131362254);
      if (btnFilter == null) {
        break missingId;
      }

      id = 2131362416;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, 2131362416);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131362662;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131362662);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131363278;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, 2131363278);
      if (errorView == null) {
        break missingId;
      }

      id = 2131363417;
      TextView featureBrandTv = ViewBindings.findChildViewById(rootView, 2131363417);
      if (featureBrandTv == null) {
        break missingId;
      }

      id = 2131363425;
      RecyclerView featuredBrandRecyclerView = ViewBindings.findChildViewById(rootView, 2131363425);
      if (featuredBrandRecyclerView == null) {
        break missingId;
      }

      id = 2131363993;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, 2131363993);
      if (imgBanner == null) {
        break missingId;
      }

      id = 2131364148;
      View errorDisplayView;
      // The include's root view is found like any other child before a binding is built from it.
      errorDisplayView = ViewBindings.findChildViewById(rootView, 2131364148);
      if (errorDisplayView == null) {
        break missingId;
      }
      // This bind runs only after the include was found. Anything it throws passes straight out of
      // this method rather than through the missing-id message.
      FragmentErrorDisplayBinding includeErrorDisplay = FragmentErrorDisplayBinding.bind(errorDisplayView);

      // Uses the fully qualified R, which is the same class as the imported one.
      id = com.belvarel.soco.R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, com.belvarel.soco.R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = 2131366098;
      TextViewBrandon seeAllBrand = ViewBindings.findChildViewById(rootView, 2131366098);
      if (seeAllBrand == null) {
        break missingId;
      }

      id = 2131366476;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131366476);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131367020;
      ToolbarContent toolBar = ViewBindings.findChildViewById(rootView, 2131367020);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131367342;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, 2131367342);
      if (txtFilter == null) {
        break missingId;
      }

      id = 2131367638;
      View view = ViewBindings.findChildViewById(rootView, 2131367638);
      if (view == null) {
        break missingId;
      }

      id = 2131367655;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131367655);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A different root type fails here with
      // ClassCastException, even though every child was already found.
      return new ActivityMainBrandOriginBinding((RelativeLayout) rootView, appbar, btnFilter,
          cardContainer, collapsingToolbar, errorView, featureBrandTv, featuredBrandRecyclerView,
          imgBanner, includeErrorDisplay, mainContent, seeAllBrand, tabLayout, toolBar, txtFilter,
          view, viewPager);
    }
    // Reached only through a break, so id names the first child that was not found. For example,
    // if both btnFilter and viewPager are absent, the message names btnFilter's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
