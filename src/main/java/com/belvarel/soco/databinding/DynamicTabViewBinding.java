/*
 * Gives typed access to the dynamic_tab_view layout, whose LinearLayout root also serves as the
 * linearRootProduct field, plus a TabLayout, a TitleContent and a ViewPagerSelfAdjust. Both
 * inflate overloads delegate to bind, which resolves the three children by ID or throws. The
 * binding only holds the views; connecting the tabs to the pager and giving the pager an adapter
 * are left to the caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TitleContent;
import com.belvarel.soco.view.ViewPagerSelfAdjust;

public final class DynamicTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRootProduct;

  /**
   * Bound from the ID tab_layout_product even though the field is named tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleContent titleContent;

  @NonNull
  public final ViewPagerSelfAdjust viewPager;

  private DynamicTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootProduct, @NonNull TabLayout tabLayout,
      @NonNull TitleContent titleContent, @NonNull ViewPagerSelfAdjust viewPager) {
    this.rootView = rootView;
    // Same object as rootView, so linearRootProduct and getRoot() return one view.
    this.linearRootProduct = linearRootProduct;
    this.tabLayout = tabLayout;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_tab_view, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the product container.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      // The cast on the root runs before this lookup, so a non-LinearLayout root fails with
      // ClassCastException before any ID is checked.
      id = R.id.tab_layout_product;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TitleContent titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerSelfAdjust viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DynamicTabViewBinding((LinearLayout) rootView, linearRootProduct, tabLayout,
          titleContent, viewPager);
    }
    // Only the first missing ID in the order tab_layout_product, titleContent, viewPager is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
