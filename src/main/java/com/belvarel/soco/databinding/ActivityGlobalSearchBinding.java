/*
 * Binds the global search screen's layout to typed view references. The inflate methods inflate
 * that layout and hand its root to bind. bind looks up fifteen child views by id and passes them,
 * with the root, to the private constructor. Callers then reach each view through a public final
 * field instead of repeating lookups. A binding is created only after every lookup succeeds; a
 * missing view ends the process with an exception that names its resource id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.SearchTabView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every reference is fixed when the binding is created, so one instance mirrors exactly one
 * inflated view tree for its whole lifetime.
 */
public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final FrameLayout cartLay;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final RootTitleRecycler popularBrands;

  @NonNull
  public final NestedScrollView popularLayout;

  @NonNull
  public final RecyclerView popularProductsRecycler;

  @NonNull
  public final RootTitleRecycler recentlySearchedKeywords;

  @NonNull
  public final RootTitleRecycler recentlyViewedProducts;

  @NonNull
  public final RootTitleRecycler searchBySkinConcern;

  @NonNull
  public final SearchTabView searchTabView;

  @NonNull
  public final LinearLayout shimmerLl;

  @NonNull
  public final RootTitleRecycler trendingSearchProducts;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final EditText txtSearch;

  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull FrameLayout cartLay,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView imgCartSoco,
      @NonNull RootTitleRecycler popularBrands, @NonNull NestedScrollView popularLayout,
      @NonNull RecyclerView popularProductsRecycler,
      @NonNull RootTitleRecycler recentlySearchedKeywords,
      @NonNull RootTitleRecycler recentlyViewedProducts,
      @NonNull RootTitleRecycler searchBySkinConcern, @NonNull SearchTabView searchTabView,
      @NonNull LinearLayout shimmerLl, @NonNull RootTitleRecycler trendingSearchProducts,
      @NonNull TextViewBrandon txtCartSoco, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cartLay = cartLay;
    this.errorView = errorView;
    this.imgCartSoco = imgCartSoco;
    this.popularBrands = popularBrands;
    this.popularLayout = popularLayout;
    this.popularProductsRecycler = popularProductsRecycler;
    this.recentlySearchedKeywords = recentlySearchedKeywords;
    this.recentlyViewedProducts = recentlyViewedProducts;
    this.searchBySkinConcern = searchBySkinConcern;
    this.searchTabView = searchTabView;
    this.shimmerLl = shimmerLl;
    this.trendingSearchProducts = trendingSearchProducts;
    this.txtCartSoco = txtCartSoco;
    this.txtSearch = txtSearch;
  }

  /**
   * Returns the root with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller attaches it itself, for example as
    // an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent still lets the inflater build layout
    // params for it. Attaching is done by hand afterwards, so attachToParent true needs a non-null
    // parent, or addView throws. The view is attached before bind runs, so if bind fails it stays
    // in the parent.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block has two exits. The success path returns from inside it, so the code after
    // the block runs only when a lookup breaks out. Lookups run in a fixed order: if both cart_lay
    // and error_view are missing, id still holds cart_lay when the block exits.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only failure signal checked.
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cart_lay;
      FrameLayout cartLay = ViewBindings.findChildViewById(rootView, id);
      if (cartLay == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.popular_brands;
      RootTitleRecycler popularBrands = ViewBindings.findChildViewById(rootView, id);
      if (popularBrands == null) {
        break missingId;
      }

      id = R.id.popular_layout;
      NestedScrollView popularLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularLayout == null) {
        break missingId;
      }

      id = R.id.popular_products_recycler;
      RecyclerView popularProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularProductsRecycler == null) {
        break missingId;
      }

      id = R.id.recently_searched_keywords;
      RootTitleRecycler recentlySearchedKeywords = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchedKeywords == null) {
        break missingId;
      }

      id = R.id.recently_viewed_products;
      RootTitleRecycler recentlyViewedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedProducts == null) {
        break missingId;
      }

      id = R.id.search_by_skin_concern;
      RootTitleRecycler searchBySkinConcern = ViewBindings.findChildViewById(rootView, id);
      if (searchBySkinConcern == null) {
        break missingId;
      }

      id = R.id.search_tab_view;
      SearchTabView searchTabView = ViewBindings.findChildViewById(rootView, id);
      if (searchTabView == null) {
        break missingId;
      }

      id = R.id.shimmer_ll;
      LinearLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.trending_search_products;
      RootTitleRecycler trendingSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (trendingSearchProducts == null) {
        break missingId;
      }

      id = R.id.txt_cart_soco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all fifteen views were found.
      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type makes it throw
      // ClassCastException instead of the missing-view error.
      return new ActivityGlobalSearchBinding((LinearLayout) rootView, backArrow, cartLay,
          errorView, imgCartSoco, popularBrands, popularLayout, popularProductsRecycler,
          recentlySearchedKeywords, recentlyViewedProducts, searchBySkinConcern, searchTabView,
          shimmerLl, trendingSearchProducts, txtCartSoco, txtSearch);
    }
    // Turns the numeric id into its full resource name so the message identifies the view
    // readably; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown and no partial binding is returned, so a caller never holds
    // an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
