/*
 * Maps the views of the activity_shop_by_department_detail layout to typed final fields under a
 * LinearLayout root. Callers get an instance either from inflate, which builds the tree from the
 * layout resource and then calls bind, or from bind on a root that is already inflated. bind needs
 * ten views: a banner image, a list, an error view, filter controls, a ConstraintLayout container,
 * a search view, a swipe refresh layout and a toolbar. It checks them in a fixed order and throws
 * on the first one it cannot find. Because of this, every public field is set once a binding
 * object exists.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterBottomContentNew;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShopByDepartmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bannerView;

  @NonNull
  public final RecyclerView deptRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FilterBottomContentNew filterBottomContent;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SearchFilterContent searchFilterContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * The constructor is private and only stores references, so bind is the only path that creates
   * an instance, and it has already checked every argument for null.
   */
  private ActivityShopByDepartmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bannerView, @NonNull RecyclerView deptRecyclerView,
      @NonNull ErrorView errorView, @NonNull FilterBottomContentNew filterBottomContent,
      @NonNull CardView floatingFilter, @NonNull TextViewBrandon floatingFilterText,
      @NonNull ConstraintLayout mainLayout, @NonNull SearchFilterContent searchFilterContent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.deptRecyclerView = deptRecyclerView;
    this.errorView = errorView;
    this.filterBottomContent = filterBottomContent;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.mainLayout = mainLayout;
    this.searchFilterContent = searchFilterContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopByDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopByDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachment is passed as false. When
    // attachToParent is true, addView below does the attaching, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_shop_by_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopByDepartmentDetailBinding bind(@NonNull View rootView) {
    // id tracks the resource id of the most recent lookup and is read after the block only when a
    // lookup failed.
    int id;
    // The ten lookups run in order, and the first null breaks out of the block. For example, if
    // floatingFilter is found but floatingFilterText is not, id equals R.id.floatingFilterText at
    // the break, so the exception names that view and main_layout is never searched.
    missingId: {
      id = R.id.bannerView;
      AppCompatImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.deptRecyclerView;
      RecyclerView deptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deptRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterBottomContent;
      FilterBottomContentNew filterBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomContent == null) {
        break missingId;
      }

      id = R.id.floatingFilter;
      CardView floatingFilter = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilter == null) {
        break missingId;
      }

      id = R.id.floatingFilterText;
      TextViewBrandon floatingFilterText = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilterText == null) {
        break missingId;
      }

      // main_layout is looked up as a descendant of the root like the other views, so it sits
      // somewhere inside the LinearLayout and is not the root itself.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search_filter_content;
      SearchFilterContent searchFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This fully qualified R is the class imported above, so it is the same toolbar id that the
      // short form would give.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown even though all ten children were found.
      return new ActivityShopByDepartmentDetailBinding((LinearLayout) rootView, bannerView,
          deptRecyclerView, errorView, filterBottomContent, floatingFilter, floatingFilterText,
          mainLayout, searchFilterContent, swipeRefresh, toolbar);
    }
    // This is reached only after a break. The numeric id is turned into its resource name so the
    // exception message says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
