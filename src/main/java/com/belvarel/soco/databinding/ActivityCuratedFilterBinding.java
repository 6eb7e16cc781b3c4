/*
 * Gives typed access to every required view of the activity_curated_filter layout, looked up once
 * and kept in final fields so callers never repeat an id search. Either inflate overload builds
 * the view tree from that layout and passes its root to bind, and bind can also be called on a
 * tree that already exists. bind resolves 28 ids in a fixed order and stops at the first one it
 * cannot find, so callers get a complete binding or an exception, never a partial object. The root
 * view must be a LinearLayout, because bind casts it before building the binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityCuratedFilterBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. Every public field is a view
   * somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final ConstraintLayout brandSeeAllLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RecyclerView categoryFilterRecycleView;

  @NonNull
  public final TextViewBrandon categoryFilterText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final CheckBox checkAvailabilitySociolla;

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

  /**
   * This field is typed as plain View, so the layout can put any kind of view under this id
   * without breaking bind.
   */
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
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final AppCompatTextView txtBrandName;

  @NonNull
  public final AppCompatTextView txtBrandOrigin;

  /**
   * The parameters follow the order of the fields and of the argument list in bind. Adding or
   * removing a view means editing the field, this parameter, its assignment and its lookup in bind
   * together, or the arguments shift onto the wrong fields.
   */
  private ActivityCuratedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout availabilityLayout,
      @NonNull LinearLayout beautyProfileLL, @NonNull TextViewBrandon beautyProfileLevel,
      @NonNull TextViewBrandon brandLabel, @NonNull LinearLayout brandLayout,
      @NonNull RecyclerView brandRecyclerView, @NonNull ConstraintLayout brandSeeAllLayout,
      @NonNull LinearLayout btnLayout, @NonNull RecyclerView categoryFilterRecycleView,
      @NonNull TextViewBrandon categoryFilterText, @NonNull LinearLayout categoryLayout,
      @NonNull CheckBox checkAvailabilitySociolla, @NonNull ErrorView errorView,
      @NonNull RecyclerView jenisKulitRecyclerView, @NonNull RecyclerView kondisKulitRecyclerView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView originRecyclerView,
      @NonNull View ratingDivider, @NonNull LinearLayout ratingLayout,
      @NonNull RecyclerView ratingRecyclerView, @NonNull RecyclerView recyclerOrigins,
      @NonNull TextViewBrandon resetFilter, @NonNull EditTextBrandon searchBrand,
      @NonNull TextViewBrandon seeAllBrand, @NonNull ToolbarContent toolbar,
      @NonNull AppCompatTextView txtBrandName, @NonNull AppCompatTextView txtBrandOrigin) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.availabilityLayout = availabilityLayout;
    this.beautyProfileLL = beautyProfileLL;
    this.beautyProfileLevel = beautyProfileLevel;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.btnLayout = btnLayout;
    this.categoryFilterRecycleView = categoryFilterRecycleView;
    this.categoryFilterText = categoryFilterText;
    this.categoryLayout = categoryLayout;
    this.checkAvailabilitySociolla = checkAvailabilitySociolla;
    this.errorView = errorView;
    this.jenisKulitRecyclerView = jenisKulitRecyclerView;
    this.kondisKulitRecyclerView = kondisKulitRecyclerView;
    this.mainLayout = mainLayout;
    this.originRecyclerView = originRecyclerView;
    this.ratingDivider = ratingDivider;
    this.ratingLayout = ratingLayout;
    this.ratingRecyclerView = ratingRecyclerView;
    this.recyclerOrigins = recyclerOrigins;
    this.resetFilter = resetFilter;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
    this.toolbar = toolbar;
    this.txtBrandName = txtBrandName;
    this.txtBrandOrigin = txtBrandOrigin;
  }

  /**
   * This narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build LayoutParams from, so layout_ attributes
   * on the layout's root element are not applied. Use the three-argument form when the view will
   * end up inside a known parent.
   */
  @NonNull
  public static ActivityCuratedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuratedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built from the root's layout_ attributes, but
    // attachToRoot stays false. With true, LayoutInflater returns the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_curated_filter, parent, false);
    // Adding the view here, after inflation, keeps root pointing at the layout's own root whether
    // or not it is attached. Callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails the same way whether
    // it was inflated or bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityCuratedFilterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. The
    // code after the block uses it to name that view in the message.
    int id;
    // The labelled block has two exits. It returns the finished binding when all lookups succeed,
    // and any break skips that return and falls through to the throw below.
    missingId: {
      id = R.id.applyFilter;
      // The type argument is inferred from the local variable. If the layout puts a different view
      // class under this id, the assignment fails with ClassCastException instead of a null check
      // here.
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.availability_layout;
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

      id = R.id.brand_layout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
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

      id = R.id.category_filter_recycle_view;
      RecyclerView categoryFilterRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterRecycleView == null) {
        break missingId;
      }

      id = R.id.categoryFilterText;
      TextViewBrandon categoryFilterText = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterText == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      // Each lookup follows the same three steps: record the id, search the views under rootView,
      // and break on null.
      id = R.id.check_availability_sociolla;
      CheckBox checkAvailabilitySociolla = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilitySociolla == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.jenis_kulit_recycler_view;
      RecyclerView jenisKulitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jenisKulitRecyclerView == null) {
        break missingId;
      }

      id = R.id.kondis_kulit_recycler_view;
      RecyclerView kondisKulitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kondisKulitRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.origin_recycler_view;
      RecyclerView originRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (originRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingDivider;
      // Because the target type is View, this lookup can only fail by the id being absent, not by
      // a type mismatch.
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_recycler_view;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_origins;
      RecyclerView recyclerOrigins = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrigins == null) {
        break missingId;
      }

      id = R.id.resetFilter;
      TextViewBrandon resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.search_brand;
      EditTextBrandon searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.see_all_brand;
      TextViewBrandon seeAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBrand == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // This runs only when all 28 lookups have succeeded. The cast here is what makes a
      // non-LinearLayout root fail with ClassCastException, after all child lookups have passed.
      return new ActivityCuratedFilterBinding((LinearLayout) rootView, applyFilter,
          availabilityLayout, beautyProfileLL, beautyProfileLevel, brandLabel, brandLayout,
          brandRecyclerView, brandSeeAllLayout, btnLayout, categoryFilterRecycleView,
          categoryFilterText, categoryLayout, checkAvailabilitySociolla, errorView,
          jenisKulitRecyclerView, kondisKulitRecyclerView, mainLayout, originRecyclerView, ratingDivider,
          ratingLayout, ratingRecyclerView, recyclerOrigins, resetFilter, searchBrand,
          seeAllBrand, toolbar, txtBrandName, txtBrandOrigin);
    }
    // Only the first missing view in lookup order is reported, so fixing it may expose the next
    // one. The name has the form package:id/entry, for example
    // com.belvarel.soco:id/applyFilter.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it also propagates out of both inflate overloads.
    // Callers get no return value to test for null and must catch the exception if the layout can
    // lack a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
