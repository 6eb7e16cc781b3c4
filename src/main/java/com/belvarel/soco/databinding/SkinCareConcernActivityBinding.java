/*
 * Binds the root ConstraintLayout of an inflated layout to typed references for its children.
 * These are a toolbar, sort text and images, a floating filter card with its text, a
 * SwipeRefreshLayout, a RecyclerView, a count text, an info LinearLayout, an ErrorView and an
 * included section. The included section is not kept as a view but as its own
 * FragmentErrorDisplayBinding, built by passing its root to that class's bind. inflate creates the
 * tree and bind resolves twelve child IDs in order, throwing on the first one not found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class SkinCareConcernActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSort;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  /**
   * Holds a nested binding rather than a view; reach the included layout's children through it.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView totalProductCount;

  /**
   * Private constructor: instances come only from bind, after every lookup has succeeded.
   */
  private SkinCareConcernActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSort, @NonNull ErrorView errorView, @NonNull CardView floatingFilter,
      @NonNull TextViewBrandon floatingFilterText, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LinearLayout productInfoLayout, @NonNull RecyclerView productRecyclerView,
      @NonNull TextView sort, @NonNull ImageView sortImage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarContent toolbar, @NonNull TextView totalProductCount) {
    this.rootView = rootView;
    this.clearSort = clearSort;
    this.errorView = errorView;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.includeErrorDisplay = includeErrorDisplay;
    this.productInfoLayout = productInfoLayout;
    this.productRecyclerView = productRecyclerView;
    this.sort = sort;
    this.sortImage = sortImage;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalProductCount = totalProductCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinCareConcernActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinCareConcernActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater and addView runs only when requested; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.skin_care_concern_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinCareConcernActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id tracks the lookup underway so the error below can name it. Checks run top to bottom, so
    // clearSort would be reported before any later missing ID.
    missingId: {
      id = R.id.clearSort;
      ImageView clearSort = ViewBindings.findChildViewById(rootView, id);
      if (clearSort == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.includeErrorDisplay;
      // The include's root is found by the include's own ID and typed as plain View, so any root
      // class is accepted.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. Whatever it throws passes
      // straight out of this method, bypassing the missing-ID path below, and only the views above
      // have been checked by then.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortImage;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      // The resource name is swipe_refresh while the field is swipeRefresh, so searching the
      // layout for swipeRefresh will not find this ID.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalProductCount;
      TextView totalProductCount = ViewBindings.findChildViewById(rootView, id);
      if (totalProductCount == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed. The root cast to ConstraintLayout comes
      // last, so a wrong root type is detected only after the children.
      return new SkinCareConcernActivityBinding((ConstraintLayout) rootView, clearSort, errorView,
          floatingFilter, floatingFilterText, binding_includeErrorDisplay, productInfoLayout,
          productRecyclerView, sort, sortImage, swipeRefresh, toolbar, totalProductCount);
    }
    // The ID left in id is turned into its full resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
