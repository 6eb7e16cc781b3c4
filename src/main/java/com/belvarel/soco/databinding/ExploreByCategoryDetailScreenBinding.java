/*
 * Wraps the views of the explore_by_category_detail_screen layout in one object whose 39 public
 * fields give typed access to 37 views and 2 nested bindings under a RelativeLayout root. A caller
 * gets an instance in one of two ways: inflate builds the view tree from the layout and hands its
 * root to bind, or the caller passes an existing tree straight to bind. bind looks up every
 * required id in a fixed order, stops at the first one not found and throws, so an instance is
 * built only when every lookup has succeeded. Two of the ids mark included layouts, which are
 * stored as their own binding objects rather than as plain views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.WrapContentHeightViewPager;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterSortingUpdateView;
import com.belvarel.soco.view.ToolbarContent;

import me.relex.circleindicator.CircleIndicator;

public final class ExploreByCategoryDetailScreenBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor from the matching lookup in bind,
   * so no field is null on a built instance. Each field holds the view with the id of the same
   * name, except where the id uses underscores. For example, collapsingToolbar comes from
   * R.id.collapsing_toolbar and orderDataLayout comes from R.id.order_data_layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowCategory;

  @NonNull
  public final AppCompatImageView beautyProfileToastCancelImage;

  @NonNull
  public final RelativeLayout beautyProfileToastLayout;

  @NonNull
  public final TextView beautyProfileToastText;

  @NonNull
  public final ConstraintLayout categoryChildInfoRL;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final TextView categoryProductCountTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ErrorView errorViewRootLevel;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id; any narrower
   * cast is left to the caller.
   */
  @NonNull
  public final View featureBrandView;

  @NonNull
  public final LinearLayout featuredBrandLayout;

  @NonNull
  public final TextView featuredBrandTV;

  @NonNull
  public final RecyclerView featuredBrandTVRecycleView;

  @NonNull
  public final FilterSortingUpdateView filterSortingUpdateView;

  /**
   * Holds a FragmentErrorDisplayBinding built from the view with id include_error_display, not
   * that view itself; the views inside the included layout are reached through its fields.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  /**
   * Likewise holds a GlobalSearchEmptyViewBinding built from the view with id
   * layoutEmptyErrorDataView.
   */
  @NonNull
  public final GlobalSearchEmptyViewBinding layoutEmptyErrorDataView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final View loginLayoutView;

  @NonNull
  public final TextView logintext;

  @NonNull
  public final CircleIndicator mostReviewViewpagerIndicator;

  @NonNull
  public final LinearLayout mostReviewedLayout;

  @NonNull
  public final View mostReviewedLayoutView;

  @NonNull
  public final TextView mostReviewedTV;

  @NonNull
  public final WrapContentHeightViewPager mostReviewedViewPager;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout orderDataLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final RecyclerView recyclerViewTrendingInSoco;

  @NonNull
  public final RecyclerView recyclerViewyouMightLoveThese;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final LinearLayout trendingInSocoLayout;

  @NonNull
  public final TextView trendingInSocoTV;

  @NonNull
  public final View trendingInSocoView;

  @NonNull
  public final LinearLayout youMightLoveTheseLayout;

  @NonNull
  public final TextView youMightLoveTheseTV;

  @NonNull
  public final View youMightLoveTheseView;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position only,
   * and many share a type (TextView, View, LinearLayout, RecyclerView). Reordering parameters here
   * or arguments in the call inside bind would still compile but put the wrong view into a field,
   * so the two lists must stay in the same order.
   */
  private ExploreByCategoryDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView arrowCategory,
      @NonNull AppCompatImageView beautyProfileToastCancelImage,
      @NonNull RelativeLayout beautyProfileToastLayout, @NonNull TextView beautyProfileToastText,
      @NonNull ConstraintLayout categoryChildInfoRL, @NonNull TextView categoryNameTv,
      @NonNull TextView categoryProductCountTv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ErrorView errorViewRootLevel, @NonNull View featureBrandView,
      @NonNull LinearLayout featuredBrandLayout, @NonNull TextView featuredBrandTV,
      @NonNull RecyclerView featuredBrandTVRecycleView,
      @NonNull FilterSortingUpdateView filterSortingUpdateView,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull GlobalSearchEmptyViewBinding layoutEmptyErrorDataView,
      @NonNull AppCompatButton loginButton, @NonNull LinearLayout loginLayout,
      @NonNull View loginLayoutView, @NonNull TextView logintext,
      @NonNull CircleIndicator mostReviewViewpagerIndicator,
      @NonNull LinearLayout mostReviewedLayout, @NonNull View mostReviewedLayoutView,
      @NonNull TextView mostReviewedTV, @NonNull WrapContentHeightViewPager mostReviewedViewPager,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout orderDataLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull ProgressBar progressBarProduct,
      @NonNull RecyclerView recyclerViewTrendingInSoco,
      @NonNull RecyclerView recyclerViewyouMightLoveThese, @NonNull ToolbarContent toolbar,
      @NonNull LinearLayout trendingInSocoLayout, @NonNull TextView trendingInSocoTV,
      @NonNull View trendingInSocoView, @NonNull LinearLayout youMightLoveTheseLayout,
      @NonNull TextView youMightLoveTheseTV, @NonNull View youMightLoveTheseView) {
    // Stores each argument as given with no checks of its own, because bind has already rejected
    // every missing view before calling here.
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrowCategory = arrowCategory;
    this.beautyProfileToastCancelImage = beautyProfileToastCancelImage;
    this.beautyProfileToastLayout = beautyProfileToastLayout;
    this.beautyProfileToastText = beautyProfileToastText;
    this.categoryChildInfoRL = categoryChildInfoRL;
    this.categoryNameTv = categoryNameTv;
    this.categoryProductCountTv = categoryProductCountTv;
    this.collapsingToolbar = collapsingToolbar;
    this.errorViewRootLevel = errorViewRootLevel;
    this.featureBrandView = featureBrandView;
    this.featuredBrandLayout = featuredBrandLayout;
    this.featuredBrandTV = featuredBrandTV;
    this.featuredBrandTVRecycleView = featuredBrandTVRecycleView;
    this.filterSortingUpdateView = filterSortingUpdateView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.layoutEmptyErrorDataView = layoutEmptyErrorDataView;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loginLayoutView = loginLayoutView;
    this.logintext = logintext;
    this.mostReviewViewpagerIndicator = mostReviewViewpagerIndicator;
    this.mostReviewedLayout = mostReviewedLayout;
    this.mostReviewedLayoutView = mostReviewedLayoutView;
    this.mostReviewedTV = mostReviewedTV;
    this.mostReviewedViewPager = mostReviewedViewPager;
    this.nestedScroll = nestedScroll;
    this.orderDataLayout = orderDataLayout;
    this.productRecyclerView = productRecyclerView;
    this.progressBarProduct = progressBarProduct;
    this.recyclerViewTrendingInSoco = recyclerViewTrendingInSoco;
    this.recyclerViewyouMightLoveThese = recyclerViewyouMightLoveThese;
    this.toolbar = toolbar;
    this.trendingInSocoLayout = trendingInSocoLayout;
    this.trendingInSocoTV = trendingInSocoTV;
    this.trendingInSocoView = trendingInSocoView;
    this.youMightLoveTheseLayout = youMightLoveTheseLayout;
    this.youMightLoveTheseTV = youMightLoveTheseTV;
    this.youMightLoveTheseView = youMightLoveTheseView;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout; every public view field is a
   * descendant of it, and it is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent;
   * inflate(inflater) behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static ExploreByCategoryDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent ends in a NullPointerException at
   * parent.addView, the only place parent is dereferenced.
   */
  @NonNull
  public static ExploreByCategoryDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. LayoutInflater then returns the inflated
    // root itself, which bind needs, while a given parent still supplies layout parameters. With
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.explore_by_category_detail_screen, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the root is already inside the parent when bind runs;
      // the binding is returned either way.
      parent.addView(root);
    }
    // If a layout edit drops or renames a required id, this call throws rather than returning a
    // partly filled binding.
    return bind(root);
  }

  /**
   * Takes the root of a tree inflated from this layout and searches below it for each required id
   * in the fixed order that follows. Throws NullPointerException naming the first id not found. A
   * root that is not a RelativeLayout fails the cast with ClassCastException, but only after every
   * id has been found.
   */
  @NonNull
  public static ExploreByCategoryDetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so after a break, id holds exactly the id
    // that failed; a fully successful pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the descendants of rootView and yields null when
      // no view carries the id; that null is what every check below tests.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrowCategory;
      ImageView arrowCategory = ViewBindings.findChildViewById(rootView, id);
      if (arrowCategory == null) {
        break missingId;
      }

      id = R.id.beautyProfileToastCancelImage;
      AppCompatImageView beautyProfileToastCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileToastCancelImage == null) {
        break missingId;
      }

      id = R.id.beautyProfileToastLayout;
      RelativeLayout beautyProfileToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileToastLayout == null) {
        break missingId;
      }

      id = R.id.beautyProfileToastText;
      TextView beautyProfileToastText = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileToastText == null) {
        break missingId;
      }

      id = R.id.categoryChildInfoRL;
      ConstraintLayout categoryChildInfoRL = ViewBindings.findChildViewById(rootView, id);
      if (categoryChildInfoRL == null) {
        break missingId;
      }

      id = R.id.categoryNameTv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.categoryProductCountTv;
      TextView categoryProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductCountTv == null) {
        break missingId;
      }

      // The id here uses an underscore while the field is camel case; renaming either one means
      // updating this lookup to match.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.errorViewRootLevel;
      ErrorView errorViewRootLevel = ViewBindings.findChildViewById(rootView, id);
      if (errorViewRootLevel == null) {
        break missingId;
      }

      id = R.id.featureBrandView;
      View featureBrandView = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandView == null) {
        break missingId;
      }

      id = R.id.featuredBrandLayout;
      LinearLayout featuredBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandLayout == null) {
        break missingId;
      }

      id = R.id.featuredBrandTV;
      TextView featuredBrandTV = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandTV == null) {
        break missingId;
      }

      id = R.id.featuredBrandTVRecycleView;
      RecyclerView featuredBrandTVRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandTVRecycleView == null) {
        break missingId;
      }

      id = R.id.filterSortingUpdateView;
      FilterSortingUpdateView filterSortingUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (filterSortingUpdateView == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, so a missing include breaks out with
      // this id; only then is it wrapped in its own binding.
      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if a later id is missing, it is
      // dropped along with the other locals when the exception is thrown.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.layoutEmptyErrorDataView;
      View layoutEmptyErrorDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyErrorDataView == null) {
        break missingId;
      }
      // Same pattern as the error display include: the view is found first, then wrapped, and the
      // binding rather than the view goes to the constructor.
      GlobalSearchEmptyViewBinding binding_layoutEmptyErrorDataView = GlobalSearchEmptyViewBinding.bind(layoutEmptyErrorDataView);

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginLayoutView;
      View loginLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutView == null) {
        break missingId;
      }

      id = R.id.logintext;
      TextView logintext = ViewBindings.findChildViewById(rootView, id);
      if (logintext == null) {
        break missingId;
      }

      id = R.id.mostReviewViewpagerIndicator;
      CircleIndicator mostReviewViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.mostReviewedLayout;
      LinearLayout mostReviewedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedLayout == null) {
        break missingId;
      }

      id = R.id.mostReviewedLayoutView;
      View mostReviewedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedLayoutView == null) {
        break missingId;
      }

      id = R.id.mostReviewedTV;
      TextView mostReviewedTV = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedTV == null) {
        break missingId;
      }

      id = R.id.mostReviewedViewPager;
      WrapContentHeightViewPager mostReviewedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedViewPager == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The ids from here through progress_bar_product use underscores, unlike their fields
      // orderDataLayout, productRecyclerView and progressBarProduct.
      id = R.id.order_data_layout;
      LinearLayout orderDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDataLayout == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_product;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrendingInSoco;
      RecyclerView recyclerViewTrendingInSoco = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrendingInSoco == null) {
        break missingId;
      }

      id = R.id.recyclerViewyouMightLoveThese;
      RecyclerView recyclerViewyouMightLoveThese = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewyouMightLoveThese == null) {
        break missingId;
      }

      // Written fully qualified, but it names the same R class imported at the top, so it resolves
      // to the same id as R.id.toolbar.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendingInSocoLayout;
      LinearLayout trendingInSocoLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingInSocoLayout == null) {
        break missingId;
      }

      id = R.id.trendingInSocoTV;
      TextView trendingInSocoTV = ViewBindings.findChildViewById(rootView, id);
      if (trendingInSocoTV == null) {
        break missingId;
      }

      id = R.id.trendingInSocoView;
      View trendingInSocoView = ViewBindings.findChildViewById(rootView, id);
      if (trendingInSocoView == null) {
        break missingId;
      }

      id = R.id.youMightLoveTheseLayout;
      LinearLayout youMightLoveTheseLayout = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveTheseLayout == null) {
        break missingId;
      }

      id = R.id.youMightLoveTheseTV;
      TextView youMightLoveTheseTV = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveTheseTV == null) {
        break missingId;
      }

      // The last required id; getting past this check means all 39 lookups succeeded.
      id = R.id.youMightLoveTheseView;
      View youMightLoveTheseView = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveTheseView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup, so a root of the wrong type is
      // reported as a ClassCastException and not as a missing id.
      return new ExploreByCategoryDetailScreenBinding((RelativeLayout) rootView, appBar, arrowCategory,
          beautyProfileToastCancelImage, beautyProfileToastLayout, beautyProfileToastText,
          categoryChildInfoRL, categoryNameTv, categoryProductCountTv, collapsingToolbar,
          errorViewRootLevel, featureBrandView, featuredBrandLayout, featuredBrandTV,
          featuredBrandTVRecycleView, filterSortingUpdateView, binding_includeErrorDisplay,
          binding_layoutEmptyErrorDataView, loginButton, loginLayout, loginLayoutView, logintext,
          mostReviewViewpagerIndicator, mostReviewedLayout, mostReviewedLayoutView, mostReviewedTV,
          mostReviewedViewPager, nestedScroll, orderDataLayout, productRecyclerView,
          progressBarProduct, recyclerViewTrendingInSoco, recyclerViewyouMightLoveThese, toolbar,
          trendingInSocoLayout, trendingInSocoTV, trendingInSocoView, youMightLoveTheseLayout,
          youMightLoveTheseTV, youMightLoveTheseView);
    }
    // Reached only through a break. For example, if arrowCategory is absent, id is still
    // R.id.arrowCategory when the block is left. getResourceName turns it into a full resource
    // name ending in id/arrowCategory, and the message is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
