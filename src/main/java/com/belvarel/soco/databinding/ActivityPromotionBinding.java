/*
 * Gives typed access to the thirteen child views of the promotion layout, whose root must be a
 * LinearLayout. inflate turns the layout resource into a view tree and hands it to bind. bind
 * resolves every id in turn and returns one instance holding them all, or throws if any one is
 * absent. Lookups happen once, so later code reads the public fields instead of searching the tree
 * again.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.promotion.PromotionBannerView;
import com.belvarel.soco.promotion.PromotionCustomLayout;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.ViewPagerSelfAdjust;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final PromotionCustomLayout featuredPromotionCustomLayout;

  @NonNull
  public final PromotionCustomLayout partnerPromotionCustomLayout;

  @NonNull
  public final PromotionBannerView promotionBanner;

  @NonNull
  public final RecyclerView promotionRecycler;

  @NonNull
  public final ViewPagerSelfAdjust promotionViewPager;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabPromotion;

  @NonNull
  public final ToolbarContent toolbarPromotion;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast; the same
   * holds for the view field.
   */
  @NonNull
  public final View triSectionLine;

  @NonNull
  public final TextViewBrandon txtEnjoyVoucherHeader;

  @NonNull
  public final TextViewBrandon txtPromotionHeader;

  @NonNull
  public final View view;

  private ActivityPromotionBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull PromotionCustomLayout featuredPromotionCustomLayout,
      @NonNull PromotionCustomLayout partnerPromotionCustomLayout,
      @NonNull PromotionBannerView promotionBanner, @NonNull RecyclerView promotionRecycler,
      @NonNull ViewPagerSelfAdjust promotionViewPager, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabPromotion, @NonNull ToolbarContent toolbarPromotion,
      @NonNull View triSectionLine, @NonNull TextViewBrandon txtEnjoyVoucherHeader,
      @NonNull TextViewBrandon txtPromotionHeader, @NonNull View view) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.featuredPromotionCustomLayout = featuredPromotionCustomLayout;
    this.partnerPromotionCustomLayout = partnerPromotionCustomLayout;
    this.promotionBanner = promotionBanner;
    this.promotionRecycler = promotionRecycler;
    this.promotionViewPager = promotionViewPager;
    this.scrollView = scrollView;
    this.tabPromotion = tabPromotion;
    this.toolbarPromotion = toolbarPromotion;
    this.triSectionLine = triSectionLine;
    this.txtEnjoyVoucherHeader = txtEnjoyVoucherHeader;
    this.txtPromotionHeader = txtPromotionHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      // As in the other bindings, a true attachToParent with a null parent ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order the fields are declared, and the first absent one ends the
    // search. If both promotion_banner and view are missing, the message names promotion_banner
    // only.
    missingId: {
      id = R.id.error_view;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // this id; that null is what triggers the break.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.featuredPromotionCustomLayout;
      PromotionCustomLayout featuredPromotionCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredPromotionCustomLayout == null) {
        break missingId;
      }

      id = R.id.partnerPromotionCustomLayout;
      PromotionCustomLayout partnerPromotionCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerPromotionCustomLayout == null) {
        break missingId;
      }

      id = R.id.promotion_banner;
      PromotionBannerView promotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionBanner == null) {
        break missingId;
      }

      id = R.id.promotion_recycler;
      RecyclerView promotionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecycler == null) {
        break missingId;
      }

      // The declared variable type drives an unchecked cast. If the layout puts a different class
      // under promotion_viewPager, this assignment throws a ClassCastException instead of yielding
      // null.
      id = R.id.promotion_viewPager;
      ViewPagerSelfAdjust promotionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (promotionViewPager == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_Promotion;
      TabLayout tabPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tabPromotion == null) {
        break missingId;
      }

      id = R.id.toolbar_promotion;
      ToolbarContent toolbarPromotion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromotion == null) {
        break missingId;
      }

      id = R.id.triSectionLine;
      View triSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (triSectionLine == null) {
        break missingId;
      }

      id = R.id.txt_enjoy_voucher_header;
      TextViewBrandon txtEnjoyVoucherHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEnjoyVoucherHeader == null) {
        break missingId;
      }

      id = R.id.txt_promotion_header;
      TextViewBrandon txtPromotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionHeader == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Several parameters share a type: two PromotionCustomLayout, two TextViewBrandon and two
      // View. Swapping any of them here would still compile but would bind those fields to the
      // wrong views, so this argument order must follow the constructor's parameter order.
      return new ActivityPromotionBinding((LinearLayout) rootView, errorView,
          featuredPromotionCustomLayout, partnerPromotionCustomLayout, promotionBanner,
          promotionRecycler, promotionViewPager, scrollView, tabPromotion, toolbarPromotion,
          triSectionLine, txtEnjoyVoucherHeader, txtPromotionHeader, view);
    }
    // This line is reached only through a break, so id still holds the id that was being looked up
    // when the search stopped, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
