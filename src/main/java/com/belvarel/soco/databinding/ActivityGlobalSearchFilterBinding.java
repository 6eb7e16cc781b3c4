/*
 * Gives typed access to the child views of the activity_global_search_filter layout. Both inflate
 * overloads inflate that layout and pass the result to bind, which is the only place an instance
 * is built. bind looks up 39 descendants by id in a fixed order and throws on the first one it
 * cannot find, so every public field of a returned binding is non-null. The root must be a
 * LinearLayout; getRoot returns it unchanged, and the binding holds no other state.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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

public final class ActivityGlobalSearchFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is what getRoot returns, while the public
   * fields below are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allProductCheckboxItem;

  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final LinearLayout beautyProfileLL;

  @NonNull
  public final TextViewBrandon beautyProfileLevel;

  @NonNull
  public final TextViewBrandon brandLabel;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final ConstraintLayout brandSeeAllLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox bundleCheckBox;

  @NonNull
  public final RecyclerView categoryFilterRecycleView;

  @NonNull
  public final TextViewBrandon categoryFilterText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView jenisKulitRecyclerView;

  @NonNull
  public final RecyclerView kondisKulitRecyclerView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView originRecyclerView;

  @NonNull
  public final CheckBox preOrderCheckboxItem;

  @NonNull
  public final LinearLayout preOrderFilterLL;

  @NonNull
  public final LinearLayout preOrderFilterLinearLayout;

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
  public final View ratingDivider;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  @NonNull
  public final RecyclerView recyclerOrigins;

  @NonNull
  public final TextViewBrandon resetFilter;

  @NonNull
  public final CheckBox sale;

  @NonNull
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  @NonNull
  public final TextView textAvailabilitySociolla;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final AppCompatTextView txtBrandName;

  @NonNull
  public final AppCompatTextView txtBrandOrigin;

  /**
   * Private, so bind is the only caller, and every argument has already been null-checked there;
   * the constructor only stores references and does no lookups of its own.
   */
  private ActivityGlobalSearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allProductCheckboxItem, @NonNull TextViewBrandon applyFilter,
      @NonNull LinearLayout availabilityLayout, @NonNull LinearLayout beautyProfileLL,
      @NonNull TextViewBrandon beautyProfileLevel, @NonNull TextViewBrandon brandLabel,
      @NonNull RecyclerView brandRecyclerView, @NonNull ConstraintLayout brandSeeAllLayout,
      @NonNull LinearLayout btnLayout, @NonNull CheckBox bundleCheckBox,
      @NonNull RecyclerView categoryFilterRecycleView, @NonNull TextViewBrandon categoryFilterText,
      @NonNull LinearLayout categoryLayout, @NonNull ErrorView errorView,
      @NonNull RecyclerView jenisKulitRecyclerView, @NonNull RecyclerView kondisKulitRecyclerView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView originRecyclerView,
      @NonNull CheckBox preOrderCheckboxItem, @NonNull LinearLayout preOrderFilterLL,
      @NonNull LinearLayout preOrderFilterLinearLayout, @NonNull View priceDivider,
      @NonNull TextViewBrandon priceLabel, @NonNull ConstraintLayout priceLayout,
      @NonNull TextViewBrandon priceRangeMax, @NonNull TextViewBrandon priceRangeMin,
      @NonNull SeekBarRangedView priceRangeSeekBar, @NonNull View ratingDivider,
      @NonNull LinearLayout ratingLayout, @NonNull RecyclerView ratingRecyclerView,
      @NonNull RecyclerView recyclerOrigins, @NonNull TextViewBrandon resetFilter,
      @NonNull CheckBox sale, @NonNull EditTextBrandon searchBrand,
      @NonNull TextViewBrandon seeAllBrand, @NonNull TextView textAvailabilitySociolla,
      @NonNull ToolbarContent toolbar, @NonNull AppCompatTextView txtBrandName,
      @NonNull AppCompatTextView txtBrandOrigin) {
    // Plain field assignments in the same order as the parameters; adding a view means adding a
    // field, a parameter, an assignment and a lookup in bind together.
    this.rootView = rootView;
    this.allProductCheckboxItem = allProductCheckboxItem;
    this.applyFilter = applyFilter;
    this.availabilityLayout = availabilityLayout;
    this.beautyProfileLL = beautyProfileLL;
    this.beautyProfileLevel = beautyProfileLevel;
    this.brandLabel = brandLabel;
    this.brandRecyclerView = brandRecyclerView;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.btnLayout = btnLayout;
    this.bundleCheckBox = bundleCheckBox;
    this.categoryFilterRecycleView = categoryFilterRecycleView;
    this.categoryFilterText = categoryFilterText;
    this.categoryLayout = categoryLayout;
    this.errorView = errorView;
    this.jenisKulitRecyclerView = jenisKulitRecyclerView;
    this.kondisKulitRecyclerView = kondisKulitRecyclerView;
    this.mainLayout = mainLayout;
    this.originRecyclerView = originRecyclerView;
    this.preOrderCheckboxItem = preOrderCheckboxItem;
    this.preOrderFilterLL = preOrderFilterLL;
    this.preOrderFilterLinearLayout = preOrderFilterLinearLayout;
    this.priceDivider = priceDivider;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.priceRangeMax = priceRangeMax;
    this.priceRangeMin = priceRangeMin;
    this.priceRangeSeekBar = priceRangeSeekBar;
    this.ratingDivider = ratingDivider;
    this.ratingLayout = ratingLayout;
    this.ratingRecyclerView = ratingRecyclerView;
    this.recyclerOrigins = recyclerOrigins;
    this.resetFilter = resetFilter;
    this.sale = sale;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
    this.textAvailabilitySociolla = textAvailabilitySociolla;
    this.toolbar = toolbar;
    this.txtBrandName = txtBrandName;
    this.txtBrandOrigin = txtBrandOrigin;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityGlobalSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityGlobalSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while keeping the returned view as the layout root rather than the parent, so bind
    // receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_global_search_filter, parent, false);
    // Attaching happens here after inflation, so the view given to bind is always the inflated
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout that contains every id
   * looked up below; otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityGlobalSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it to the error path below, and only
    // falling through every check reaches the return. Lookups run in field order, so if both
    // applyFilter and brandLabel were absent, id would hold R.id.applyFilter when the break
    // happens and that is the name reported.
    missingId: {
      id = R.id.allProductCheckboxItem;
      // ViewBindings.findChildViewById searches the views under rootView rather than matching
      // rootView itself, and returns null when nothing with this id is found.
      CheckBox allProductCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (allProductCheckboxItem == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.beautyProfileLL;
      LinearLayout beautyProfileLL = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileLL == null) {
        break missingId;
      }

      id = R.id.beautyProfileLevel;
      TextViewBrandon beautyProfileLevel = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileLevel == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TextViewBrandon brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brandSeeAllLayout;
      ConstraintLayout brandSeeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandSeeAllLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.bundleCheckBox;
      CheckBox bundleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bundleCheckBox == null) {
        break missingId;
      }

      id = R.id.categoryFilterRecycleView;
      RecyclerView categoryFilterRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterRecycleView == null) {
        break missingId;
      }

      id = R.id.categoryFilterText;
      TextViewBrandon categoryFilterText = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterText == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.jenisKulitRecyclerView;
      RecyclerView jenisKulitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jenisKulitRecyclerView == null) {
        break missingId;
      }

      id = R.id.kondisKulitRecyclerView;
      RecyclerView kondisKulitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kondisKulitRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.originRecyclerView;
      RecyclerView originRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (originRecyclerView == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; the lookup goes by id, so
      // renaming the field does not change which view is found.
      id = R.id.pre_order_checkbox_item;
      CheckBox preOrderCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (preOrderCheckboxItem == null) {
        break missingId;
      }

      id = R.id.preOrderFilterLL;
      LinearLayout preOrderFilterLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderFilterLL == null) {
        break missingId;
      }

      id = R.id.preOrderFilterLinearLayout;
      LinearLayout preOrderFilterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (preOrderFilterLinearLayout == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id in the layout satisfies the
      // check.
      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextViewBrandon priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceRangeMax;
      TextViewBrandon priceRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMax == null) {
        break missingId;
      }

      id = R.id.priceRangeMin;
      TextViewBrandon priceRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMin == null) {
        break missingId;
      }

      id = R.id.priceRangeSeekBar;
      SeekBarRangedView priceRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.ratingDivider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerOrigins;
      RecyclerView recyclerOrigins = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrigins == null) {
        break missingId;
      }

      id = R.id.resetFilter;
      TextViewBrandon resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.sale;
      CheckBox sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.searchBrand;
      EditTextBrandon searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.seeAllBrand;
      TextViewBrandon seeAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBrand == null) {
        break missingId;
      }

      id = R.id.textAvailabilitySociolla;
      TextView textAvailabilitySociolla = ViewBindings.findChildViewById(rootView, id);
      if (textAvailabilitySociolla == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so this is the same id
      // space as the other lookups.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      AppCompatTextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtBrandOrigin;
      AppCompatTextView txtBrandOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandOrigin == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout, even though every child was found.
      return new ActivityGlobalSearchFilterBinding((LinearLayout) rootView, allProductCheckboxItem,
          applyFilter, availabilityLayout, beautyProfileLL, beautyProfileLevel, brandLabel,
          brandRecyclerView, brandSeeAllLayout, btnLayout, bundleCheckBox, categoryFilterRecycleView,
          categoryFilterText, categoryLayout, errorView, jenisKulitRecyclerView,
          kondisKulitRecyclerView, mainLayout, originRecyclerView, preOrderCheckboxItem,
          preOrderFilterLL, preOrderFilterLinearLayout, priceDivider, priceLabel, priceLayout,
          priceRangeMax, priceRangeMin, priceRangeSeekBar, ratingDivider, ratingLayout,
          ratingRecyclerView, recyclerOrigins, resetFilter, sale, searchBrand, seeAllBrand,
          textAvailabilitySociolla, toolbar, txtBrandName, txtBrandOrigin);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form, such as package:id/applyFilter.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, e.g. "Missing required view
    // with ID: package:id/applyFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
