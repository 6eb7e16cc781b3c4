/*
 * Gives typed, direct references to the views of the brand_detail_activity layout, so callers need
 * no repeated lookups by id. Instances come only from bind, either directly on an already inflated
 * tree or through inflate, which inflates the layout first and then calls bind. bind looks up each
 * required child id in a fixed order, wraps the included error layout in its own
 * FragmentErrorDisplayBinding, and passes everything to the private constructor. If any required
 * view is absent, bind throws before an object is built. Every field is final and set once in the
 * constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.WrapContentHeightViewPager;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterSortingUpdateView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

import me.relex.circleindicator.CircleIndicator;

public final class BrandDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allProductView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowCategory;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView countProduct;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView dot;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FilterSortingUpdateView filterSortingUpdateView;

  @NonNull
  public final AppCompatImageView imgBrandProfile;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final CardView imgView;

  /**
   * Holds a nested binding rather than a raw view. It is built from the root of the included
   * layout, and that layout's children are reached through it.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout layoutPopularReview;

  @NonNull
  public final LinearLayout linearSeeMore;

  /**
   * Typed as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View mostReviewedView;

  @NonNull
  public final TextViewBrandon nameBrand;

  /**
   * Also typed as plain View, like paddingProducts1 below.
   */
  @NonNull
  public final View paddingProducts;

  @NonNull
  public final View paddingProducts1;

  @NonNull
  public final TextView productCategoryName;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final LinearLayout productHeaderLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final FrameLayout recyclerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDescBrand;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon txtMessage;

  @NonNull
  public final TextViewBrandon txtMessage1;

  @NonNull
  public final TextView txtMostReviewed;

  @NonNull
  public final AppCompatTextView txtResetFilter;

  @NonNull
  public final WrapContentHeightViewPager viewPagerMostReviews;

  @NonNull
  public final CircleIndicator viewpagerIndicatorMostReview;

  /**
   * Private, so only bind creates instances, and bind has already checked that each argument is
   * non-null. Arguments are stored unchanged, in the same order bind looks them up.
   */
  private BrandDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allProductView, @NonNull AppBarLayout appBar,
      @NonNull ImageView arrowCategory, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView countProduct, @NonNull ImageView countryImage,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryName, @NonNull TextView dot,
      @NonNull LinearLayout errorLayout, @NonNull ErrorView errorView,
      @NonNull FilterSortingUpdateView filterSortingUpdateView,
      @NonNull AppCompatImageView imgBrandProfile, @NonNull AppCompatImageView imgSearch,
      @NonNull CardView imgView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LinearLayout layoutPopularReview, @NonNull LinearLayout linearSeeMore,
      @NonNull View mostReviewedView, @NonNull TextViewBrandon nameBrand,
      @NonNull View paddingProducts, @NonNull View paddingProducts1,
      @NonNull TextView productCategoryName, @NonNull TextView productCount,
      @NonNull LinearLayout productHeaderLayout, @NonNull RecyclerView productRecyclerView,
      @NonNull FrameLayout recyclerLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textDescBrand, @NonNull TextView textReadMore,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon txtMessage,
      @NonNull TextViewBrandon txtMessage1, @NonNull TextView txtMostReviewed,
      @NonNull AppCompatTextView txtResetFilter,
      @NonNull WrapContentHeightViewPager viewPagerMostReviews,
      @NonNull CircleIndicator viewpagerIndicatorMostReview) {
    this.rootView = rootView;
    this.allProductView = allProductView;
    this.appBar = appBar;
    this.arrowCategory = arrowCategory;
    this.collapsingToolbar = collapsingToolbar;
    this.countProduct = countProduct;
    this.countryImage = countryImage;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.dot = dot;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.filterSortingUpdateView = filterSortingUpdateView;
    this.imgBrandProfile = imgBrandProfile;
    this.imgSearch = imgSearch;
    this.imgView = imgView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.layoutPopularReview = layoutPopularReview;
    this.linearSeeMore = linearSeeMore;
    this.mostReviewedView = mostReviewedView;
    this.nameBrand = nameBrand;
    this.paddingProducts = paddingProducts;
    this.paddingProducts1 = paddingProducts1;
    this.productCategoryName = productCategoryName;
    this.productCount = productCount;
    this.productHeaderLayout = productHeaderLayout;
    this.productRecyclerView = productRecyclerView;
    this.recyclerLayout = recyclerLayout;
    this.swipeRefresh = swipeRefresh;
    this.textDescBrand = textDescBrand;
    this.textReadMore = textReadMore;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
    this.txtMessage1 = txtMessage1;
    this.txtMostReviewed = txtMostReviewed;
    this.txtResetFilter = txtResetFilter;
    this.viewPagerMostReviews = viewPagerMostReviews;
    this.viewpagerIndicatorMostReview = viewpagerIndicatorMostReview;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout. The same instance is returned
   * on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its XML layout params are
   * not resolved against a parent. The caller must add the returned root to a hierarchy or use it
   * as content.
   */
  @NonNull
  public static BrandDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
    // root, when it attaches. bind would then receive the wrong view. The parent is still passed
    // so the root's layout params are generated for that parent type.
    View root = inflater.inflate(R.layout.brand_detail_activity, parent, false);
    // Adds the view manually after inflation. If attachToParent is true while parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either path ends here, so every binding is built and validated by the same lookup code.
    return bind(root);
  }

  /**
   * Each id is resolved through ViewBindings.findChildViewById, which searches the descendants of
   * rootView and returns null when no view carries that id. Assignments to id happen just before
   * each lookup, so id always names the view being searched for at the moment a break occurs.
   */
  @NonNull
  public static BrandDetailActivityBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still held in id.
    int id;
    // The labeled block is left normally only through the return at its end. Every break jumps
    // past that return to the error path below it.
    missingId: {
      id = R.id.all_product_view;
      // The looked-up view is inferred as LinearLayout from the assignment target. A view with
      // this id but a different class fails with a ClassCastException here, not at a later use.
      LinearLayout allProductView = ViewBindings.findChildViewById(rootView, id);
      if (allProductView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrowCategory;
      ImageView arrowCategory = ViewBindings.findChildViewById(rootView, id);
      if (arrowCategory == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.countProduct;
      TextView countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
        break missingId;
      }

      id = R.id.countryImage;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterSortingUpdateView;
      FilterSortingUpdateView filterSortingUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (filterSortingUpdateView == null) {
        break missingId;
      }

      id = R.id.img_brand_profile;
      AppCompatImageView imgBrandProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_view;
      CardView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.includeErrorDisplay;
      // The include is located by the id set on its include tag. Only after it is found is it
      // bound as a FragmentErrorDisplayBinding.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Binding happens immediately, before the remaining lookups. Any failure inside the nested
      // bind surfaces at this point in the sequence.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.layout_popular_review;
      LinearLayout layoutPopularReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularReview == null) {
        break missingId;
      }

      id = R.id.linearSeeMore;
      LinearLayout linearSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMore == null) {
        break missingId;
      }

      id = R.id.mostReviewedView;
      // Looked up as plain View, matching the field type, so any view class with this id is
      // accepted.
      View mostReviewedView = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedView == null) {
        break missingId;
      }

      id = R.id.name_brand;
      TextViewBrandon nameBrand = ViewBindings.findChildViewById(rootView, id);
      if (nameBrand == null) {
        break missingId;
      }

      id = R.id.paddingProducts;
      View paddingProducts = ViewBindings.findChildViewById(rootView, id);
      if (paddingProducts == null) {
        break missingId;
      }

      id = R.id.paddingProducts1;
      View paddingProducts1 = ViewBindings.findChildViewById(rootView, id);
      if (paddingProducts1 == null) {
        break missingId;
      }

      id = R.id.productCategoryName;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productHeaderLayout;
      LinearLayout productHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderLayout == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      FrameLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDescBrand;
      TextView textDescBrand = ViewBindings.findChildViewById(rootView, id);
      if (textDescBrand == null) {
        break missingId;
      }

      id = R.id.textReadMore;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class imported above, so this resolves
      // exactly like the other ids.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextViewBrandon txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextViewBrandon txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txtMostReviewed;
      TextView txtMostReviewed = ViewBindings.findChildViewById(rootView, id);
      if (txtMostReviewed == null) {
        break missingId;
      }

      id = R.id.txt_resetFilter;
      AppCompatTextView txtResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.viewPagerMostReviews;
      // The custom view pager is resolved from the tree like any other child. Its type must match
      // the class in the layout, or the implicit cast fails.
      WrapContentHeightViewPager viewPagerMostReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMostReviews == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicatorMostReview;
      // This is the last required lookup. Reaching the return below means all thirty-seven
      // children and the nested binding were found.
      CircleIndicator viewpagerIndicatorMostReview = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicatorMostReview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded. A root of
      // another class therefore still passes every check above and fails with a ClassCastException
      // at this point.
      return new BrandDetailActivityBinding((LinearLayout) rootView, allProductView, appBar,
          arrowCategory, collapsingToolbar, countProduct, countryImage, countryLayout, countryName,
          dot, errorLayout, errorView, filterSortingUpdateView, imgBrandProfile, imgSearch, imgView,
          binding_includeErrorDisplay, layoutPopularReview, linearSeeMore, mostReviewedView,
          nameBrand, paddingProducts, paddingProducts1, productCategoryName, productCount,
          productHeaderLayout, productRecyclerView, recyclerLayout, swipeRefresh, textDescBrand,
          textReadMore, toolbar, txtMessage, txtMessage1, txtMostReviewed, txtResetFilter,
          viewPagerMostReviews, viewpagerIndicatorMostReview);
    }
    // Converts the numeric id held from the failed lookup into its resource name, in the form
    // package:id/entry. For example, a missing arrowCategory yields a message ending in
    // id/arrowCategory, which identifies the view without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate get no compile-time requirement
    // to handle it. The message names only the first missing id, even if later ones are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
