/*
 * Gives typed access to the 26 identified views of the category-product layout, whose top-level
 * element is a RelativeLayout. The two inflate overloads inflate the layout and pass the root to
 * bind. bind finds each view by id in a fixed order, stops at the first one missing and throws,
 * and otherwise builds the binding through the private constructor. The binding only locates views
 * and holds their references. Adapters for the six RecyclerView fields, the refresh listener, the
 * error and filter content and all text are left to the code that uses the binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CategoryHeroSliderView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentCategoryProductBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout. getRoot returns this, and it is what a
   * fragment would return as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cardContainerCategory and floatingFilter are both CardViews. They stay distinct only because
   * their ids differ, so reusing one id for both in the layout would make bind return the same
   * view twice.
   */
  @NonNull
  public final CardView cardContainerCategory;

  /**
   * eGiftCardRv, miniBanner, recyclerProductSet, recyclerSpecialPromo, rvProduct and tiniBanner
   * all hold RecyclerViews that bind finds but does not configure.
   */
  @NonNull
  public final RecyclerView eGiftCardRv;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  /**
   * Typed as the app's own slider view, so the layout must declare this class, or a subclass,
   * under the heroBannerView id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CategoryHeroSliderView heroBannerView;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView miniBanner;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerProductSet;

  @NonNull
  public final RecyclerView recyclerSpecialPromo;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * A FrameLayout kept separately from rvProduct, so the container and the list inside it can be
   * reached independently.
   */
  @NonNull
  public final FrameLayout rvProductParent;

  @NonNull
  public final SearchFilterContent searchFilterContent;

  @NonNull
  public final TextView seeAllEGiftCardLabel;

  @NonNull
  public final LinearLayout specialPromoLayout;

  /**
   * bind only stores this SwipeRefreshLayout. Refresh callbacks have to be attached by the caller
   * after binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tiniBanner;

  @NonNull
  public final TextView txtBestPrice;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtProductSet;

  @NonNull
  public final TextView txtSelectedChild;

  @NonNull
  public final TextView txtSpecialPromo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private FragmentCategoryProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardContainerCategory, @NonNull RecyclerView eGiftCardRv,
      @NonNull ErrorView errorView, @NonNull CardView floatingFilter,
      @NonNull TextViewBrandon floatingFilterText, @NonNull CategoryHeroSliderView heroBannerView,
      @NonNull AppCompatImageView imgHeader, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView miniBanner, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pb, @NonNull RecyclerView recyclerProductSet,
      @NonNull RecyclerView recyclerSpecialPromo, @NonNull RecyclerView rvProduct,
      @NonNull FrameLayout rvProductParent, @NonNull SearchFilterContent searchFilterContent,
      @NonNull TextView seeAllEGiftCardLabel, @NonNull LinearLayout specialPromoLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tiniBanner,
      @NonNull TextView txtBestPrice, @NonNull TextView txtCount, @NonNull TextView txtProductSet,
      @NonNull TextView txtSelectedChild, @NonNull TextView txtSpecialPromo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardContainerCategory = cardContainerCategory;
    this.eGiftCardRv = eGiftCardRv;
    this.errorView = errorView;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.heroBannerView = heroBannerView;
    this.imgHeader = imgHeader;
    this.mainLayout = mainLayout;
    this.miniBanner = miniBanner;
    this.nestedScroll = nestedScroll;
    this.pb = pb;
    this.recyclerProductSet = recyclerProductSet;
    this.recyclerSpecialPromo = recyclerSpecialPromo;
    this.rvProduct = rvProduct;
    this.rvProductParent = rvProductParent;
    this.searchFilterContent = searchFilterContent;
    this.seeAllEGiftCardLabel = seeAllEGiftCardLabel;
    this.specialPromoLayout = specialPromoLayout;
    this.swipeRefresh = swipeRefresh;
    this.tiniBanner = tiniBanner;
    this.txtBestPrice = txtBestPrice;
    this.txtCount = txtCount;
    this.txtProductSet = txtProductSet;
    this.txtSelectedChild = txtSelectedChild;
    this.txtSpecialPromo = txtSpecialPromo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attach is false
    // here, and addView below attaches only when requested, so bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.fragment_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are referenced exactly as declared in the layout, which is why some are camelCase
      // (cardContainerCategory) and others snake_case (e_gift_card_rv). Removing or renaming an id
      // in the layout breaks compilation at the matching line.
      id = R.id.cardContainerCategory;
      // The search covers the whole subtree below rootView, so views nested inside containers such
      // as nestedScroll or mainLayout are still found.
      CardView cardContainerCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerCategory == null) {
        break missingId;
      }

      id = R.id.e_gift_card_rv;
      RecyclerView eGiftCardRv = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardRv == null) {
        break missingId;
      }

      id = R.id.error_view;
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

      id = R.id.heroBannerView;
      // Like the other lookups, this assignment throws ClassCastException if the view found has a
      // different class, before the null check below runs.
      CategoryHeroSliderView heroBannerView = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerView == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.miniBanner;
      RecyclerView miniBanner = ViewBindings.findChildViewById(rootView, id);
      if (miniBanner == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recycler_product_set;
      RecyclerView recyclerProductSet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductSet == null) {
        break missingId;
      }

      id = R.id.recyclerSpecialPromo;
      RecyclerView recyclerSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpecialPromo == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_product_parent;
      FrameLayout rvProductParent = ViewBindings.findChildViewById(rootView, id);
      if (rvProductParent == null) {
        break missingId;
      }

      id = R.id.search_filter_content;
      SearchFilterContent searchFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContent == null) {
        break missingId;
      }

      id = R.id.see_all_e_gift_card_label;
      TextView seeAllEGiftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeAllEGiftCardLabel == null) {
        break missingId;
      }

      id = R.id.special_promo_layout;
      LinearLayout specialPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tiniBanner;
      RecyclerView tiniBanner = ViewBindings.findChildViewById(rootView, id);
      if (tiniBanner == null) {
        break missingId;
      }

      id = R.id.txt_best_price;
      TextView txtBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBestPrice == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_product_set;
      TextView txtProductSet = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSet == null) {
        break missingId;
      }

      id = R.id.txt_selected_child;
      TextView txtSelectedChild = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedChild == null) {
        break missingId;
      }

      id = R.id.txt_special_promo;
      TextView txtSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPromo == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 26 views were found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. A different top-level element throws
      // ClassCastException here, even though every child lookup succeeded.
      return new FragmentCategoryProductBinding((RelativeLayout) rootView, cardContainerCategory,
          eGiftCardRv, errorView, floatingFilter, floatingFilterText, heroBannerView, imgHeader,
          mainLayout, miniBanner, nestedScroll, pb, recyclerProductSet, recyclerSpecialPromo,
          rvProduct, rvProductParent, searchFilterContent, seeAllEGiftCardLabel,
          specialPromoLayout, swipeRefresh, tiniBanner, txtBestPrice, txtCount, txtProductSet,
          txtSelectedChild, txtSpecialPromo, viewLine);
    }
    // Only a break reaches this point, so id is the first failed lookup in the order above. For
    // example, if both txtCount and viewLine are absent, the message names txt_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
