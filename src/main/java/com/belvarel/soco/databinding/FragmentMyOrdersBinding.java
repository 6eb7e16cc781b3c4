/*
 * Binds the orders list screen. inflate loads the layout under a FrameLayout root, and bind
 * resolves ten required children: the empty-state views, the error view, the floating filter, the
 * order RecyclerView and its SwipeRefreshLayout. The private constructor then stores them. Lookups
 * stop at the first absent id and raise a NullPointerException carrying its resource name, so a
 * partly filled binding is never returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateBtn;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView emptyStateTextNoResult;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores references as given; only bind calls it, after checking every argument for null.
   */
  private FragmentMyOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull TextView emptyStateBtn,
      @NonNull ImageView emptyStateImage, @NonNull TextView emptyStateText,
      @NonNull TextView emptyStateTextNoResult, @NonNull ErrorView errorView,
      @NonNull CardView floatingFilter, @NonNull TextViewBrandon floatingFilterText,
      @NonNull RecyclerView orderRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateBtn = emptyStateBtn;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
    this.emptyStateTextNoResult = emptyStateTextNoResult;
    this.errorView = errorView;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.orderRecyclerView = orderRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root rather than the
    // parent; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup leaves id at that view. For example, if empty_state and empty_state_btn
   * are found but empty_state_image is not, the message names empty_state_image, and the seven
   * later views are never looked up.
   */
  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_btn;
      TextView emptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.empty_state_text_no_result;
      TextView emptyStateTextNoResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextNoResult == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.floating_filter;
      CardView floatingFilter = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilter == null) {
        break missingId;
      }

      id = R.id.floating_filter_text;
      TextViewBrandon floatingFilterText = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilterText == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the FrameLayout cast is the last check before
      // the object is built.
      return new FragmentMyOrdersBinding((FrameLayout) rootView, emptyState, emptyStateBtn,
          emptyStateImage, emptyStateText, emptyStateTextNoResult, errorView, floatingFilter,
          floatingFilterText, orderRecyclerView, swipeRefresh);
    }
    // Only reached by a break; getResourceName turns the stored id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
