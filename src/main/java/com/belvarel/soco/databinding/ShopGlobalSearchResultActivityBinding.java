/*
 * Holds typed references to the views that the shop global search result layout marks with ids, so
 * callers reach them through fields instead of repeated id lookups. A caller gets an instance from
 * inflate, which builds R.layout.shop_global_search_result_activity and passes the result on, or
 * from bind, which takes a view tree that is already built. bind resolves each id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Only when every lookup
 * succeeds does it call the private constructor, which stores each reference in a final field.
 * Three ids point at included layouts, and these are wrapped in their own binding types instead of
 * being kept as plain views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.globalsearch.viewholders.GlobalSearchTrendingTabView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TagFilterSortContent;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * All fields are final and set once by the constructor, so an instance stays tied to the view tree
 * it was built from; inflating again gives a new, independent instance.
 */
public final class ShopGlobalSearchResultActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to LinearLayout
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView brandCountTv;

  @NonNull
  public final LinearLayout brandLayoutLL;

  /**
   * This is the binding of an included layout, not a plain View; reach the views inside it through
   * that binding's own fields.
   */
  @NonNull
  public final GlobalSearchEmptyViewBinding brandProductGlobalSearchEmptyView;

  @NonNull
  public final TextView brandProductNotFoundTv;

  @NonNull
  public final RecyclerView brandRecycleView;

  @NonNull
  public final ErrorView errorViewSearch;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  @NonNull
  public final FrameLayout frameMyBag;

  /**
   * Also an included layout wrapped in its binding, built from the view found under
   * include_error_display.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout layoutNoProductsFound;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSuggestedBrands;

  @NonNull
  public final LinearLayout layoutSuggestedProducts;

  @NonNull
  public final GlobalSearchTrendingTabView layoutTabView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout productConstraintLayout;

  @NonNull
  public final TextView productCountTv;

  /**
   * A second, separate instance of the same binding type as brandProductGlobalSearchEmptyView,
   * bound to its own included view, so the brand and product empty states can be changed
   * independently.
   */
  @NonNull
  public final GlobalSearchEmptyViewBinding productGlobalSearchEmptyView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ProgressBar progressBarBrand;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final RecyclerView recyclerSuggestedBrands;

  @NonNull
  public final RecyclerView recyclerSuggestedProducts;

  @NonNull
  public final RecyclerView recyclerTextSuggestions;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView suggestedBrandsTitle;

  @NonNull
  public final TextView suggestedProductsTitle;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  @NonNull
  public final TextViewBrandon txtNotifMyBag;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check; the parameter order must match the argument list in bind's return statement,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private ShopGlobalSearchResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView backImage,
      @NonNull TextView brandCountTv, @NonNull LinearLayout brandLayoutLL,
      @NonNull GlobalSearchEmptyViewBinding brandProductGlobalSearchEmptyView,
      @NonNull TextView brandProductNotFoundTv, @NonNull RecyclerView brandRecycleView,
      @NonNull ErrorView errorViewSearch, @NonNull CardView floatingFilter,
      @NonNull TextViewBrandon floatingFilterText, @NonNull FrameLayout frameMyBag,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LinearLayout layoutNoProductsFound, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutSuggestedBrands,
      @NonNull LinearLayout layoutSuggestedProducts,
      @NonNull GlobalSearchTrendingTabView layoutTabView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout productConstraintLayout, @NonNull TextView productCountTv,
      @NonNull GlobalSearchEmptyViewBinding productGlobalSearchEmptyView,
      @NonNull RecyclerView productRecyclerView, @NonNull ProgressBar progressBarBrand,
      @NonNull ProgressBar progressBarProduct, @NonNull RecyclerView recyclerSuggestedBrands,
      @NonNull RecyclerView recyclerSuggestedProducts,
      @NonNull RecyclerView recyclerTextSuggestions, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView searchClear, @NonNull ImageView searchIcon, @NonNull EditText searchText,
      @NonNull TextView suggestedBrandsTitle, @NonNull TextView suggestedProductsTitle,
      @NonNull TagFilterSortContent tagSortContent, @NonNull TextViewBrandon txtNotifMyBag,
      @NonNull View view1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.back = back;
    this.backImage = backImage;
    this.brandCountTv = brandCountTv;
    this.brandLayoutLL = brandLayoutLL;
    this.brandProductGlobalSearchEmptyView = brandProductGlobalSearchEmptyView;
    this.brandProductNotFoundTv = brandProductNotFoundTv;
    this.brandRecycleView = brandRecycleView;
    this.errorViewSearch = errorViewSearch;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.frameMyBag = frameMyBag;
    this.includeErrorDisplay = includeErrorDisplay;
    this.layoutNoProductsFound = layoutNoProductsFound;
    this.layoutSearch = layoutSearch;
    this.layoutSuggestedBrands = layoutSuggestedBrands;
    this.layoutSuggestedProducts = layoutSuggestedProducts;
    this.layoutTabView = layoutTabView;
    this.nestedScrollView = nestedScrollView;
    this.productConstraintLayout = productConstraintLayout;
    this.productCountTv = productCountTv;
    this.productGlobalSearchEmptyView = productGlobalSearchEmptyView;
    this.productRecyclerView = productRecyclerView;
    this.progressBarBrand = progressBarBrand;
    this.progressBarProduct = progressBarProduct;
    this.recyclerSuggestedBrands = recyclerSuggestedBrands;
    this.recyclerSuggestedProducts = recyclerSuggestedProducts;
    this.recyclerTextSuggestions = recyclerTextSuggestions;
    this.relativeLayout = relativeLayout;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.suggestedBrandsTitle = suggestedBrandsTitle;
    this.suggestedProductsTitle = suggestedProductsTitle;
    this.tagSortContent = tagSortContent;
    this.txtNotifMyBag = txtNotifMyBag;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view to pass to setContentView or add
    // to a container.
    return rootView;
  }

  @NonNull
  public static ShopGlobalSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root element's
    // layout_* attributes are not applied until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGlobalSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by hand below, which keeps the returned root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.shop_global_search_result_activity, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating goes through the same checks as binding an existing tree, so a layout file lacking
    // any required id fails here, at inflation time.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout; lookups search below it, and a root that
   * is not a LinearLayout fails at the cast in the final return.
   */
  @NonNull
  public static ShopGlobalSearchResultActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Every path out of this labelled block is either the return at its end or a break, so the
    // code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic over the target type, so a view that has this id but a
      // different class fails with a ClassCastException at the assignment instead of returning
      // null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.brand_count_tv;
      TextView brandCountTv = ViewBindings.findChildViewById(rootView, id);
      if (brandCountTv == null) {
        break missingId;
      }

      id = R.id.brand_layout_LL;
      LinearLayout brandLayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (brandLayoutLL == null) {
        break missingId;
      }

      id = R.id.brand_product_global_search_empty_view;
      View brandProductGlobalSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (brandProductGlobalSearchEmptyView == null) {
        break missingId;
      }
      // The included layout is bound only after its null check, because its bind needs the found
      // view itself.
      GlobalSearchEmptyViewBinding binding_brandProductGlobalSearchEmptyView = GlobalSearchEmptyViewBinding.bind(brandProductGlobalSearchEmptyView);

      id = R.id.brandProductNotFoundTv;
      TextView brandProductNotFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (brandProductNotFoundTv == null) {
        break missingId;
      }

      id = R.id.brand_recycleView;
      RecyclerView brandRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecycleView == null) {
        break missingId;
      }

      id = R.id.errorview_search;
      ErrorView errorViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (errorViewSearch == null) {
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

      id = R.id.frameMyBag;
      FrameLayout frameMyBag = ViewBindings.findChildViewById(rootView, id);
      if (frameMyBag == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Same pattern as the empty view above: the raw included view is found first, then wrapped,
      // and only the wrapper reaches the constructor.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.layoutNoProductsFound;
      LinearLayout layoutNoProductsFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoProductsFound == null) {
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

      id = R.id.layout_tabView;
      // A custom view class; the layout must declare this exact type (or a subclass) under
      // layout_tabView, or the assignment fails as described for back.
      GlobalSearchTrendingTabView layoutTabView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productConstraintLayout;
      RelativeLayout productConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productConstraintLayout == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productGlobalSearchEmptyView;
      View productGlobalSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (productGlobalSearchEmptyView == null) {
        break missingId;
      }
      // Bound from productGlobalSearchEmptyView, not from the brand empty view, so each wrapper
      // reads its own copy of the included layout.
      GlobalSearchEmptyViewBinding binding_productGlobalSearchEmptyView = GlobalSearchEmptyViewBinding.bind(productGlobalSearchEmptyView);

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_brand;
      ProgressBar progressBarBrand = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBrand == null) {
        break missingId;
      }

      id = R.id.progress_bar_product;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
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

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.search_text;
      // Declared as EditText, so a plain TextView under search_text would fail with a
      // ClassCastException rather than a missing-view error.
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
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

      id = R.id.tag_sort_content;
      TagFilterSortContent tagSortContent = ViewBindings.findChildViewById(rootView, id);
      if (tagSortContent == null) {
        break missingId;
      }

      id = R.id.txtNotifMyBag;
      TextViewBrandon txtNotifMyBag = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifMyBag == null) {
        break missingId;
      }

      id = R.id.view1;
      // Kept as plain View because only its generic properties are needed; any view class under
      // view1 is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_Line;
      // The last lookup; reaching the return below means every id in this layout was found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout; all
      // other arguments were checked non-null above.
      return new ShopGlobalSearchResultActivityBinding((LinearLayout) rootView, back, backImage,
          brandCountTv, brandLayoutLL, binding_brandProductGlobalSearchEmptyView,
          brandProductNotFoundTv, brandRecycleView, errorViewSearch, floatingFilter,
          floatingFilterText, frameMyBag, binding_includeErrorDisplay, layoutNoProductsFound,
          layoutSearch, layoutSuggestedBrands, layoutSuggestedProducts, layoutTabView,
          nestedScrollView, productConstraintLayout, productCountTv,
          binding_productGlobalSearchEmptyView, productRecyclerView, progressBarBrand,
          progressBarProduct, recyclerSuggestedBrands, recyclerSuggestedProducts,
          recyclerTextSuggestions, relativeLayout, searchClear, searchIcon, searchText,
          suggestedBrandsTitle, suggestedProductsTitle, tagSortContent, txtNotifMyBag, view1,
          viewLine);
    }
    // The id is turned into its resource name only on this failure path; for example, if back is
    // found but back_image is not, id still holds R.id.back_image and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; handlers
    // that catch it will see the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
