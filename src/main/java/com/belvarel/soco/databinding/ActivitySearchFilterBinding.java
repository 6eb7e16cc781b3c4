/*
 * Wraps the search filter screen's layout so callers get each of its views as a typed, final field
 * instead of looking them up by id. A caller either inflates the layout through one of the inflate
 * methods or hands an already-inflated root to bind. Both roads end in bind, which resolves every
 * id before calling the private constructor. The lookups run in a fixed order and stop at the
 * first id that is absent. A returned instance therefore has every field set, while a layout
 * lacking any listed id raises an exception naming that id. Instances hold no other state, and the
 * fields are assigned once and never change.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SeekBarRangedView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Every public field is non-null and final, so code holding an instance can use any view without
 * null checks. The set of fields must match, one for one, the ids checked in bind and the
 * constructor parameters.
 */
public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is declared to return ConstraintLayout,
   * so bind must cast the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allProductCheckboxItem;

  @NonNull
  public final RecyclerView alphabetRecyclerView;

  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final TextViewBrandon brandLabel;

  @NonNull
  public final FrameLayout brandLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final RecyclerView brandRecyclerViewAll;

  @NonNull
  public final ConstraintLayout brandSeeAllLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Two separate ErrorView fields come from two ids, errorView and errorViewMain, and the layout
   * must contain both for bind to succeed.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ErrorView errorViewMain;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final CheckBox preOrderCheckboxItem;

  @NonNull
  public final LinearLayout preOrderFilterLL;

  @NonNull
  public final LinearLayout preOrderFilterTopLL;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final TextViewBrandon priceLabel;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextViewBrandon priceRangeMax;

  @NonNull
  public final TextViewBrandon priceRangeMin;

  @NonNull
  public final SeekBarRangedView priceRangeSeekBar;

  @NonNull
  public final TextViewBrandon resetFilter;

  @NonNull
  public final CheckBox sale;

  @NonNull
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be bypassed.
   * The parameter order must match the argument order at the single call in bind. Many parameters
   * share a type (TextViewBrandon, RecyclerView, View, CheckBox), so a swap would still compile
   * but wire the wrong view to a field.
   */
  private ActivitySearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allProductCheckboxItem, @NonNull RecyclerView alphabetRecyclerView,
      @NonNull TextViewBrandon applyFilter, @NonNull TextViewBrandon brandLabel,
      @NonNull FrameLayout brandLayout, @NonNull RecyclerView brandRecyclerView,
      @NonNull RecyclerView brandRecyclerViewAll, @NonNull ConstraintLayout brandSeeAllLayout,
      @NonNull LinearLayout btnLayout, @NonNull View categoryDivider,
      @NonNull LinearLayout categoryLayout, @NonNull RecyclerView categoryRecyclerView,
      @NonNull ErrorView errorView, @NonNull ErrorView errorViewMain, @NonNull View line,
      @NonNull View line1, @NonNull CheckBox preOrderCheckboxItem,
      @NonNull LinearLayout preOrderFilterLL, @NonNull LinearLayout preOrderFilterTopLL,
      @NonNull View priceDivider, @NonNull TextViewBrandon priceLabel,
      @NonNull ConstraintLayout priceLayout, @NonNull TextViewBrandon priceRangeMax,
      @NonNull TextViewBrandon priceRangeMin, @NonNull SeekBarRangedView priceRangeSeekBar,
      @NonNull TextViewBrandon resetFilter, @NonNull CheckBox sale,
      @NonNull EditTextBrandon searchBrand, @NonNull TextViewBrandon seeAllBrand,
      @NonNull ToolbarContent toolbar) {
    // Plain assignments with no checking; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.allProductCheckboxItem = allProductCheckboxItem;
    this.alphabetRecyclerView = alphabetRecyclerView;
    this.applyFilter = applyFilter;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandRecyclerViewAll = brandRecyclerViewAll;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.btnLayout = btnLayout;
    this.categoryDivider = categoryDivider;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.errorView = errorView;
    this.errorViewMain = errorViewMain;
    this.line = line;
    this.line1 = line1;
    this.preOrderCheckboxItem = preOrderCheckboxItem;
    this.preOrderFilterLL = preOrderFilterLL;
    this.preOrderFilterTopLL = preOrderFilterTopLL;
    this.priceDivider = priceDivider;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.priceRangeMax = priceRangeMax;
    this.priceRangeMin = priceRangeMin;
    this.priceRangeSeekBar = priceRangeSeekBar;
    this.resetFilter = resetFilter;
    this.sale = sale;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which is the view a caller sets as content or
    // adds to a hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the layout is inflated standalone, taking layout parameters from
    // its own root element only, and the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true has two effects. The inflater uses
    // parent only to build layout parameters, and it returns the layout's own root rather than
    // parent. Attaching is then done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing from the inflated layout, bind throws here, after the view has already
    // been added to parent when attaching was requested.
    return bind(root);
  }

  /**
   * Resolves every required id in a fixed order and either returns a complete binding or throws;
   * it never returns a partly filled one.
   */
  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a single
    // break, while id keeps whichever id was assigned last. Reaching the return inside the block
    // means every lookup succeeded.
    missingId: {
      // id is set before each lookup, not after, so that on break it names the view just searched
      // for. For example, if only line1 is absent, the checks through line pass, id becomes
      // R.id.line1, the lookup returns null, and the break carries that id out.
      id = R.id.all_product_checkbox_item;
      CheckBox allProductCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (allProductCheckboxItem == null) {
        break missingId;
      }

      id = R.id.alphabet_recycler_view;
      RecyclerView alphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerView == null) {
        break missingId;
      }

      id = R.id.apply_filter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TextViewBrandon brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      FrameLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view_all;
      RecyclerView brandRecyclerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerViewAll == null) {
        break missingId;
      }

      id = R.id.brand_see_all_layout;
      ConstraintLayout brandSeeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandSeeAllLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorViewMain;
      ErrorView errorViewMain = ViewBindings.findChildViewById(rootView, id);
      if (errorViewMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.preOrderCheckboxItem;
      CheckBox preOrderCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (preOrderCheckboxItem == null) {
        break missingId;
      }

      id = R.id.preOrderFilterLL;
      LinearLayout preOrderFilterLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderFilterLL == null) {
        break missingId;
      }

      id = R.id.preOrderFilterTopLL;
      LinearLayout preOrderFilterTopLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderFilterTopLL == null) {
        break missingId;
      }

      id = R.id.price_divider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextViewBrandon priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_range_max;
      TextViewBrandon priceRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMax == null) {
        break missingId;
      }

      id = R.id.price_range_min;
      TextViewBrandon priceRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMin == null) {
        break missingId;
      }

      id = R.id.price_range_seek_bar;
      SeekBarRangedView priceRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      TextViewBrandon resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.sale;
      CheckBox sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.search_brand;
      EditTextBrandon searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.seeAllBrand;
      TextViewBrandon seeAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBrand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; a root of any other type makes this
      // line throw ClassCastException even though every child was found.
      return new ActivitySearchFilterBinding((ConstraintLayout) rootView, allProductCheckboxItem,
          alphabetRecyclerView, applyFilter, brandLabel, brandLayout, brandRecyclerView,
          brandRecyclerViewAll, brandSeeAllLayout, btnLayout, categoryDivider, categoryLayout,
          categoryRecyclerView, errorView, errorViewMain, line, line1, preOrderCheckboxItem,
          preOrderFilterLL, preOrderFilterTopLL, priceDivider, priceLabel, priceLayout,
          priceRangeMax, priceRangeMin, priceRangeSeekBar, resetFilter, sale, searchBrand,
          seeAllBrand, toolbar);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the message says
    // which view the layout lacks, for example ending in id/line1 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the method's NonNull contract, so callers never
    // see a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
