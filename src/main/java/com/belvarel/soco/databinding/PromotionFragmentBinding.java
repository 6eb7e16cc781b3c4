/*
 * Binds the promotion_fragment layout, whose root is a SwipeRefreshLayout wrapping an ErrorView
 * and a RecyclerView. bind looks up the two children by id and exposes the root twice, through
 * getRoot and as swipeRefresh, both referring to one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class PromotionFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView promotionRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PromotionFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView promotionRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.promotionRecycler = promotionRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids here are integer literals; a miss on either stops the block and the message names
      // whichever one failed, with errorView checked first.
      id = 2131363278;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131365559;
      RecyclerView promotionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecycler == null) {
        break missingId;
      }

      // The root doubles as swipeRefresh; its cast comes only here, so a root of another type
      // throws ClassCastException after both children were found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new PromotionFragmentBinding((SwipeRefreshLayout) rootView, errorView, promotionRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
