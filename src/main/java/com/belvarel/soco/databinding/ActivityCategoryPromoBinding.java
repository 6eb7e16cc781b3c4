/*
 * Holds typed references to 26 child views of the activity_category_promo layout, among them six
 * RecyclerViews, four CardViews, an ErrorView and a SwipeRefreshLayout, so callers reach them as
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each child
 * by ID in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first ID it could not find. The constructor is private, so bind is the only
 * way to get an instance, and each public field is final and set once. getRoot returns the
 * layout's top-level ConstraintLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.PageIndicaterCount;
import com.belvarel.soco.view.TagFilterSortContent;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityCategoryPromoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view handed to bind, cast to
   * ConstraintLayout, and is never looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextViewBrandon floatingFilterText;

  @NonNull
  public final RecyclerView heroBannerRecyclerView;

  @NonNull
  public final RecyclerView mainBannerRecyclerView;

  @NonNull
  public final ImageView mainCategoryBanner;

  @NonNull
  public final RecyclerView miniBannerRecyclerView;

  @NonNull
  public final PageIndicaterCount pageIndicator;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * Typed as plain View, as is vocuherView, so only View-level methods are available on it without
   * a cast.
   */
  @NonNull
  public final View promoView;

  @NonNull
  public final RecyclerView recyclerSpecialPromo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  @NonNull
  public final RecyclerView tinnyBannerRecyclerList;

  @NonNull
  public final TextView tinnyBannerText;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final LinearLayout twinBannerLayout;

  @NonNull
  public final ImageView twinBannerOne;

  @NonNull
  public final CardView twinBannerOneCv;

  @NonNull
  public final ImageView twinBannerTwo;

  @NonNull
  public final CardView twinBannerTwoCv;

  @NonNull
  public final TextViewBrandon txtMessage;

  @NonNull
  public final TextView txtSpecialPromo;

  @NonNull
  public final View vocuherView;

  /**
   * Takes the root plus one argument per public field, in the same order bind passes them. Several
   * arguments share a type (six RecyclerViews, four CardViews, two ImageViews), so swapping two of
   * the same type still compiles but binds the wrong view to a field.
   */
  private ActivityCategoryPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull ErrorView errorView,
      @NonNull CardView floatingFilter, @NonNull TextViewBrandon floatingFilterText,
      @NonNull RecyclerView heroBannerRecyclerView, @NonNull RecyclerView mainBannerRecyclerView,
      @NonNull ImageView mainCategoryBanner, @NonNull RecyclerView miniBannerRecyclerView,
      @NonNull PageIndicaterCount pageIndicator, @NonNull LinearLayout productLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull View promoView,
      @NonNull RecyclerView recyclerSpecialPromo, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TagFilterSortContent tagSortContent, @NonNull RecyclerView tinnyBannerRecyclerList,
      @NonNull TextView tinnyBannerText, @NonNull ToolbarContent toolbar,
      @NonNull LinearLayout twinBannerLayout, @NonNull ImageView twinBannerOne,
      @NonNull CardView twinBannerOneCv, @NonNull ImageView twinBannerTwo,
      @NonNull CardView twinBannerTwoCv, @NonNull TextViewBrandon txtMessage,
      @NonNull TextView txtSpecialPromo, @NonNull View vocuherView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.errorView = errorView;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.heroBannerRecyclerView = heroBannerRecyclerView;
    this.mainBannerRecyclerView = mainBannerRecyclerView;
    this.mainCategoryBanner = mainCategoryBanner;
    this.miniBannerRecyclerView = miniBannerRecyclerView;
    this.pageIndicator = pageIndicator;
    this.productLayout = productLayout;
    this.productRecyclerView = productRecyclerView;
    this.promoView = promoView;
    this.recyclerSpecialPromo = recyclerSpecialPromo;
    this.swipeRefresh = swipeRefresh;
    this.tagSortContent = tagSortContent;
    this.tinnyBannerRecyclerList = tinnyBannerRecyclerList;
    this.tinnyBannerText = tinnyBannerText;
    this.toolbar = toolbar;
    this.twinBannerLayout = twinBannerLayout;
    this.twinBannerOne = twinBannerOne;
    this.twinBannerOneCv = twinBannerOneCv;
    this.twinBannerTwo = twinBannerTwo;
    this.twinBannerTwoCv = twinBannerTwoCv;
    this.txtMessage = txtMessage;
    this.txtSpecialPromo = txtSpecialPromo;
    this.vocuherView = vocuherView;
  }

  /**
   * Returns the same root instance on every call; it is the ConstraintLayout that bind received,
   * not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent; placing it is left to the caller.
   */
  @NonNull
  public static ActivityCategoryPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout parameters here. The addView below does the attaching, which means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding: on success all 26 fields are non-null, and
   * on the first missing view nothing is constructed.
   */
  @NonNull
  public static ActivityCategoryPromoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, for use in the message below.
    int id;
    // Each break skips the return and lands on the throw after the block. For example, if
    // card_container and errorView resolve but floating_filter does not, id is
    // R.id.floating_filter at the break, and that is the resource named in the message.
    missingId: {
      id = R.id.card_container;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no view has that ID. The null check is what turns a missing view into a break.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.hero_banner_recycler_view;
      RecyclerView heroBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainBanner_recycler_view;
      RecyclerView mainBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_category_banner;
      ImageView mainCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryBanner == null) {
        break missingId;
      }

      id = R.id.mini_banner_recycler_view;
      RecyclerView miniBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (miniBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicaterCount pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.promo_view;
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.recycler_special_promo;
      RecyclerView recyclerSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpecialPromo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tag_sort_content;
      TagFilterSortContent tagSortContent = ViewBindings.findChildViewById(rootView, id);
      if (tagSortContent == null) {
        break missingId;
      }

      id = R.id.tinny_banner_recycler_list;
      RecyclerView tinnyBannerRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (tinnyBannerRecyclerList == null) {
        break missingId;
      }

      id = R.id.tinny_banner_text;
      TextView tinnyBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tinnyBannerText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this ID has the same value
      // either way.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twin_banner_layout;
      LinearLayout twinBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (twinBannerLayout == null) {
        break missingId;
      }

      id = R.id.twin_banner_one;
      ImageView twinBannerOne = ViewBindings.findChildViewById(rootView, id);
      if (twinBannerOne == null) {
        break missingId;
      }

      id = R.id.twin_banner_one_cv;
      CardView twinBannerOneCv = ViewBindings.findChildViewById(rootView, id);
      if (twinBannerOneCv == null) {
        break missingId;
      }

      id = R.id.twin_banner_two;
      ImageView twinBannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (twinBannerTwo == null) {
        break missingId;
      }

      id = R.id.twin_banner_two_cv;
      CardView twinBannerTwoCv = ViewBindings.findChildViewById(rootView, id);
      if (twinBannerTwoCv == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextViewBrandon txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_special_promo;
      TextView txtSpecialPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPromo == null) {
        break missingId;
      }

      id = R.id.vocuher_view;
      View vocuherView = ViewBindings.findChildViewById(rootView, id);
      if (vocuherView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, and only after all 26 lookups have succeeded.
      return new ActivityCategoryPromoBinding((ConstraintLayout) rootView, cardContainer, errorView,
          floatingFilter, floatingFilterText, heroBannerRecyclerView, mainBannerRecyclerView,
          mainCategoryBanner, miniBannerRecyclerView, pageIndicator, productLayout,
          productRecyclerView, promoView, recyclerSpecialPromo, swipeRefresh, tagSortContent,
          tinnyBannerRecyclerList, tinnyBannerText, toolbar, twinBannerLayout, twinBannerOne,
          twinBannerOneCv, twinBannerTwo, twinBannerTwoCv, txtMessage, txtSpecialPromo,
          vocuherView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource exception, so a caller that wants to
    // recover from a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
