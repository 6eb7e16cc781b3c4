/*
 * Binds the fragment_wish_list layout by keeping its LinearLayout root and four required children
 * as final fields: an error view, a list, a swipe-refresh container and a toolbar. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks the children up in
 * declaration order and fails on the first one it cannot find.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarSoco;

public final class FragmentWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSoco toolbar;

  private FragmentWishListBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarSoco toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The qualified R here and the imported R used for the toolbar id are the same class. The
    // parent only provides layout params, because attachment is done by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the missing view's id for the message after the block, and the
    // constructor runs only when all four lookups succeed.
    missingId: {
      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSoco toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWishListBinding((LinearLayout) rootView, errorView, list, swipeRefresh,
          toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
