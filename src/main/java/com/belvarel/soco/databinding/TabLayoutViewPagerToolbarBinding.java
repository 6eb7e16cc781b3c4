/*
 * Binds a layout whose root is a LinearLayout to its three children: a TabLayout, a custom toolbar
 * and a ViewPager, each exposed as a final field. An instance is made either by inflate, which
 * inflates the layout resource and then hands the root to bind, or by calling bind on a view that
 * is already inflated. bind stops at the first child it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;

public final class TabLayoutViewPagerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarSocoRegular toolbarSoco;

  @NonNull
  public final ViewPager viewPager;

  private TabLayoutViewPagerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarSocoRegular toolbarSoco,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarSoco = toolbarSoco;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutViewPagerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutViewPagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent, which is the view bind expects; attaching is left to addView.
    View root = inflater.inflate(R.layout.tab_layout_view_pager_toolbar, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutViewPagerToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131367050;
      ToolbarSocoRegular toolbarSoco = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSoco == null) {
        break missingId;
      }

      id = 2131367727;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new TabLayoutViewPagerToolbarBinding((LinearLayout) rootView, tabLayout,
          toolbarSoco, viewPager);
    }
    // Reached only through a break, while id still holds the identifier of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
