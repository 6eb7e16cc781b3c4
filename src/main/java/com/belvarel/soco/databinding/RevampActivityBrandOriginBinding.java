/*
 * Holds typed references to the views of the revamp_activity_brand_origin layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up seven required children by resource id and either builds the holder or throws, naming
 * the first view it could not find. Once built, the instance does not change: callers reach each
 * child through its public final fields and the tree root through getRoot.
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

public final class RevampActivityBrandOriginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout btnLayout;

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

  private RevampActivityBrandOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout btnLayout, @NonNull View line,
      @NonNull TextViewBrandon resetFilterBrand, @NonNull TabLayout tabs,
      @NonNull ToolbarContent toolbarBrand, @NonNull ViewPager viewPager) {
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
  public static RevampActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not turned into params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevampActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not parent;
    // parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.revamp_activity_brand_origin, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevampActivityBrandOriginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block and skips the
    // rest. For example, if tabs is absent, id is R.id.tabs at the break and the exception names
    // that view.
    missingId: {
      id = R.id.apply_filter;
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

      id = R.id.reset_filter_brand;
      TextViewBrandon resetFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterBrand == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new RevampActivityBrandOriginBinding((ConstraintLayout) rootView, applyFilter,
          btnLayout, line, resetFilterBrand, tabs, toolbarBrand, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
