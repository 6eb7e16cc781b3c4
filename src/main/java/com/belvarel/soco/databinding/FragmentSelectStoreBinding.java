/*
 * Gives typed access to the fragment_select_store layout: a LinearLayout root and twelve required
 * descendants. inflate builds the tree and hands it to bind. bind looks the views up by id in
 * field order and throws, naming the first one absent, before the private constructor can run. The
 * field called root is a CoordinatorLayout found inside the tree, so it is a different view from
 * the LinearLayout that getRoot returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class FragmentSelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingBanner;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView noResultIcon;

  @NonNull
  public final LinearLayout noResultLl;

  @NonNull
  public final TextViewBrandon noResultText;

  /**
   * This is a descendant found through the id root, not the object getRoot returns. Code that
   * means the whole inflated tree has to use getRoot instead.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final ToolbarContent toolbarStore;

  @NonNull
  public final AppCompatImageView topBanner;

  @NonNull
  public final EditText txtStoreSearch;

  /**
   * The arguments are positional, and several share a type, such as noResultIcon and topBanner.
   * Swapping two of them in the call from bind would still compile but would bind the wrong views.
   */
  private FragmentSelectStoreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingBanner, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView noResultIcon, @NonNull LinearLayout noResultLl,
      @NonNull TextViewBrandon noResultText, @NonNull CoordinatorLayout root,
      @NonNull ShimmerFrameLayout shimmerLl, @NonNull RecyclerView storeRecycler,
      @NonNull ToolbarContent toolbarStore, @NonNull AppCompatImageView topBanner,
      @NonNull EditText txtStoreSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingBanner = collapsingBanner;
    this.errorView = errorView;
    this.noResultIcon = noResultIcon;
    this.noResultLl = noResultLl;
    this.noResultText = noResultText;
    this.root = root;
    this.shimmerLl = shimmerLl;
    this.storeRecycler = storeRecycler;
    this.toolbarStore = toolbarStore;
    this.topBanner = topBanner;
    this.txtStoreSearch = txtStoreSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root-level layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve the root's LayoutParams. Attaching is done by addView
    // below, so the inflated view itself is what gets bound.
    View root = inflater.inflate(R.layout.fragment_select_store, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If a lookup fails, control leaves this block before the constructor call. The id variable
    // then still holds the resource just tried, so the exception names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_banner;
      CollapsingToolbarLayout collapsingBanner = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBanner == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      AppCompatImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_result_ll;
      LinearLayout noResultLl = ViewBindings.findChildViewById(rootView, id);
      if (noResultLl == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextViewBrandon noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the outer LinearLayout can
      // never satisfy this lookup even though the id is named root.
      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shimmer_ll;
      // If the id is found on a view that is not a ShimmerFrameLayout, the generic result is cast
      // on assignment and throws ClassCastException rather than taking the missing-view path.
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_store;
      ToolbarContent toolbarStore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStore == null) {
        break missingId;
      }

      id = R.id.top_banner;
      AppCompatImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // This is the last of the twelve lookups, so reaching the constructor means every descendant
      // was present.
      id = R.id.txt_store_search;
      EditText txtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentSelectStoreBinding((LinearLayout) rootView, appBar, collapsingBanner,
          errorView, noResultIcon, noResultLl, noResultText, root, shimmerLl, storeRecycler,
          toolbarStore, topBanner, txtStoreSearch);
    }
    // The name comes back in package:type/entry form, so the message points at the exact id entry
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
