/*
 * Holds typed references to the views of the activity_shop_by_brand_origin layout, which has a
 * ConstraintLayout root. The inflate methods build the tree and call bind, and bind can also be
 * used on an existing root. bind requires eight views, including a TabLayout, a ViewPager and two
 * divider views, and looks them up one by one in a fixed order. If any one is absent, bind throws
 * instead of returning, so a binding object never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShopByBrandOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon featureBrandTv;

  @NonNull
  public final View featureBrandView;

  @NonNull
  public final RecyclerView featuredBrandRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineAfterTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarContent toolbarBrand;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShopByBrandOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon featureBrandTv, @NonNull View featureBrandView,
      @NonNull RecyclerView featuredBrandRecyclerView, @NonNull View line,
      @NonNull View lineAfterTabs, @NonNull TabLayout tabs, @NonNull ToolbarContent toolbarBrand,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.featureBrandTv = featureBrandTv;
    this.featureBrandView = featureBrandView;
    this.featuredBrandRecyclerView = featuredBrandRecyclerView;
    this.line = line;
    this.lineAfterTabs = lineAfterTabs;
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
  public static ActivityShopByBrandOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopByBrandOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater size the root for that parent but
    // leaves adding it to addView below; attachToParent set to true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_shop_by_brand_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopByBrandOriginBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so whichever lookup fails leaves its own id here for
    // the error message.
    int id;
    // Each failed lookup breaks out of this labeled block. For example, if line is present but
    // lineAfterTabs is not, id equals R.id.lineAfterTabs at the break, and the later views are
    // never searched.
    missingId: {
      id = R.id.feature_brand_tv;
      TextViewBrandon featureBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandTv == null) {
        break missingId;
      }

      id = R.id.feature_brand_view;
      View featureBrandView = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandView == null) {
        break missingId;
      }

      id = R.id.featured_brand_recycler_view;
      RecyclerView featuredBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineAfterTabs;
      View lineAfterTabs = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterTabs == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; passing a view of another type to bind ends in
      // ClassCastException at this cast.
      return new ActivityShopByBrandOriginBinding((ConstraintLayout) rootView, featureBrandTv,
          featureBrandView, featuredBrandRecyclerView, line, lineAfterTabs, tabs, toolbarBrand,
          viewPager);
    }
    // This is reached only through a break. getResourceName gives the readable name of the missing
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
