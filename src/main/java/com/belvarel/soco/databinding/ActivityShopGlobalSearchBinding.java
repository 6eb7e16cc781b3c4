/*
 * Wraps the global search screen's inflated view tree in one object that holds a typed, non-null
 * reference to each required view. The inflate overloads inflate the search layout and pass its
 * root to bind, which looks up every required id beneath the root in a fixed order. If all of them
 * are found, bind passes them to the private constructor. If any is absent, bind throws with that
 * id's resource name. One included section, layoutEmptyData, is wrapped in its own nested binding
 * object rather than kept as a plain view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.globalsearch.viewholders.GlobalSearchTrendingTabView;

/**
 * Instances come only from bind, because the constructor is private, so a binding that exists has
 * every field filled.
 */
public final class ActivityShopGlobalSearchBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A nested binding built from the included view with this id, not a view itself; its own
   * children are reached through its fields.
   */
  @NonNull
  public final GlobalSearchEmptyViewBinding layoutEmptyData;

  @NonNull
  public final LinearLayout layoutNoProductsFound;

  @NonNull
  public final ConstraintLayout layoutRecentlySearch;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSuggestedBrands;

  @NonNull
  public final LinearLayout layoutSuggestedProducts;

  /**
   * Typed as the app's own tab view class, so the view found at this id must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GlobalSearchTrendingTabView layoutTabView;

  @NonNull
  public final LinearLayout loaderSearch;

  @NonNull
  public final ImageView noProductsBG;

  @NonNull
  public final TextView recentlySearchClear;

  @NonNull
  public final TextView recentlySearchTitle;

  @NonNull
  public final RecyclerView recyclerRecentlySearched;

  @NonNull
  public final RecyclerView recyclerSuggestedBrands;

  @NonNull
  public final RecyclerView recyclerSuggestedProducts;

  @NonNull
  public final RecyclerView recyclerTextSuggestions;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView similarKeywordsResult;

  @NonNull
  public final TextView suggestedBrandsTitle;

  @NonNull
  public final TextView suggestedProductsTitle;

  /**
   * Takes the views in exactly the order bind passes them, so reordering parameters here means
   * reordering the call in bind too.
   */
  private ActivityShopGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull GlobalSearchEmptyViewBinding layoutEmptyData,
      @NonNull LinearLayout layoutNoProductsFound,
      @NonNull ConstraintLayout layoutRecentlySearch, @NonNull NestedScrollView layoutScroll,
      @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutSuggestedBrands,
      @NonNull LinearLayout layoutSuggestedProducts,
      @NonNull GlobalSearchTrendingTabView layoutTabView, @NonNull LinearLayout loaderSearch,
      @NonNull ImageView noProductsBG, @NonNull TextView recentlySearchClear,
      @NonNull TextView recentlySearchTitle, @NonNull RecyclerView recyclerRecentlySearched,
      @NonNull RecyclerView recyclerSuggestedBrands,
      @NonNull RecyclerView recyclerSuggestedProducts,
      @NonNull RecyclerView recyclerTextSuggestions, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull EditText searchText,
      @NonNull TextView similarKeywordsResult, @NonNull TextView suggestedBrandsTitle,
      @NonNull TextView suggestedProductsTitle) {
    this.rootView = rootView;
    this.back = back;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutNoProductsFound = layoutNoProductsFound;
    this.layoutRecentlySearch = layoutRecentlySearch;
    this.layoutScroll = layoutScroll;
    this.layoutSearch = layoutSearch;
    this.layoutSuggestedBrands = layoutSuggestedBrands;
    this.layoutSuggestedProducts = layoutSuggestedProducts;
    this.layoutTabView = layoutTabView;
    this.loaderSearch = loaderSearch;
    this.noProductsBG = noProductsBG;
    this.recentlySearchClear = recentlySearchClear;
    this.recentlySearchTitle = recentlySearchTitle;
    this.recyclerRecentlySearched = recyclerRecentlySearched;
    this.recyclerSuggestedBrands = recyclerSuggestedBrands;
    this.recyclerSuggestedProducts = recyclerSuggestedProducts;
    this.recyclerTextSuggestions = recyclerTextSuggestions;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.similarKeywordsResult = similarKeywordsResult;
    this.suggestedBrandsTitle = suggestedBrandsTitle;
    this.suggestedProductsTitle = suggestedProductsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top of the bound tree, typed as LinearLayout because bind casts its argument to that
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityShopGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against a container, and
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the inflater's return value as the
    // layout root; with attach true it would return the parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_shop_global_search, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout, or the cast in the return statement throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityShopGlobalSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    // Each step sets id before its lookup, so at any break id still holds the id that failed; for
    // example, if back is found but layoutEmptyData is not, id equals R.id.layoutEmptyData when
    // control reaches the message code.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      // Fetched as a plain View because it is only handed on to the nested binding's bind, which
      // checks that include's own children.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method as is,
      // without going through the message built below.
      GlobalSearchEmptyViewBinding binding_layoutEmptyData = GlobalSearchEmptyViewBinding.bind(layoutEmptyData);

      id = R.id.layoutNoProductsFound;
      LinearLayout layoutNoProductsFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoProductsFound == null) {
        break missingId;
      }

      id = R.id.layoutRecentlySearch;
      ConstraintLayout layoutRecentlySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentlySearch == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSuggestedBrands;
      ConstraintLayout layoutSuggestedBrands = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestedBrands == null) {
        break missingId;
      }

      id = R.id.layoutSuggestedProducts;
      LinearLayout layoutSuggestedProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestedProducts == null) {
        break missingId;
      }

      id = R.id.layoutTabView;
      GlobalSearchTrendingTabView layoutTabView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabView == null) {
        break missingId;
      }

      id = R.id.loaderSearch;
      LinearLayout loaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (loaderSearch == null) {
        break missingId;
      }

      id = R.id.noProductsBG;
      ImageView noProductsBG = ViewBindings.findChildViewById(rootView, id);
      if (noProductsBG == null) {
        break missingId;
      }

      id = R.id.recentlySearchClear;
      TextView recentlySearchClear = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchClear == null) {
        break missingId;
      }

      id = R.id.recentlySearchTitle;
      TextView recentlySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchTitle == null) {
        break missingId;
      }

      id = R.id.recyclerRecentlySearched;
      RecyclerView recyclerRecentlySearched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentlySearched == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestedBrands;
      RecyclerView recyclerSuggestedBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestedBrands == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestedProducts;
      RecyclerView recyclerSuggestedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestedProducts == null) {
        break missingId;
      }

      id = R.id.recyclerTextSuggestions;
      RecyclerView recyclerTextSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextSuggestions == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.similarKeywordsResult;
      TextView similarKeywordsResult = ViewBindings.findChildViewById(rootView, id);
      if (similarKeywordsResult == null) {
        break missingId;
      }

      id = R.id.suggestedBrandsTitle;
      TextView suggestedBrandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrandsTitle == null) {
        break missingId;
      }

      id = R.id.suggestedProductsTitle;
      TextView suggestedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductsTitle == null) {
        break missingId;
      }

      // Four RecyclerViews and several TextViews, ImageViews and layouts share types, so swapping
      // two arguments of the same type still compiles but binds the wrong views; keep this order
      // in step with the constructor.
      return new ActivityShopGlobalSearchBinding((LinearLayout) rootView, back,
          binding_layoutEmptyData, layoutNoProductsFound, layoutRecentlySearch, layoutScroll,
          layoutSearch, layoutSuggestedBrands, layoutSuggestedProducts, layoutTabView, loaderSearch,
          noProductsBG, recentlySearchClear, recentlySearchTitle, recyclerRecentlySearched,
          recyclerSuggestedBrands, recyclerSuggestedProducts, recyclerTextSuggestions, searchClear,
          searchIcon, searchText, similarKeywordsResult, suggestedBrandsTitle,
          suggestedProductsTitle);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so any caller that handles a missing view has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
