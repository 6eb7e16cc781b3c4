/*
 * Binds the activity_shop_brand_profile layout, rooted in a RelativeLayout, to final typed fields
 * for an error view, an included error layout, a pager with its tab layout, a toolbar and one more
 * view. Inflation always ends in bind, which looks up each id in a fixed order and throws, naming
 * the first missing one, or casts the root and builds the instance once all are found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShopBrandProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A nested binding for the included error layout, made from the include's root view rather than
   * stored as that bare view.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabsBrandProfile;

  @NonNull
  public final ToolbarContent toolBar;

  @NonNull
  public final View view;

  private ActivityShopBrandProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull ViewPager pager, @NonNull TabLayout tabsBrandProfile, @NonNull ToolbarContent toolBar,
      @NonNull View view) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.pager = pager;
    this.tabsBrandProfile = tabsBrandProfile;
    this.toolBar = toolBar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-derived layout params until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the return value is the layout root; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_brand_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBrandProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Runs only after the include's root is found, so FragmentErrorDisplayBinding.bind never
      // receives null here.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs_brand_profile;
      TabLayout tabsBrandProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabsBrandProfile == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ToolbarContent toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, after every lookup, so a missing child is reported
      // before a wrong root type could throw ClassCastException.
      return new ActivityShopBrandProfileBinding((RelativeLayout) rootView, errorView,
          binding_includeErrorDisplay, pager, tabsBrandProfile, toolBar, view);
    }
    // id holds the lookup that returned null; if pager and view are both absent, pager is named
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
