/*
 * Holds typed references to the views of the brand_filter_screen layout, so callers reach the
 * alphabet list, the brand lists, the search field, the progress bar, the error view and the
 * buttons without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and stops at the first
 * one that is absent. Only bind calls the private constructor, and only after every lookup has
 * succeeded, so each public field is non-null for the life of the object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class BrandFilterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alphabetRecyclerView;

  @NonNull
  public final TextViewBrandon applyFilterBrand;

  @NonNull
  public final TextViewBrandon brandLabel;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final RecyclerView brandRecyclerViewAll;

  @NonNull
  public final ConstraintLayout brandSeeAllLayout;

  @NonNull
  public final ProgressBar brandprogressBar;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextViewBrandon noBrandsFound;

  @NonNull
  public final TextViewBrandon resetFilterBrand;

  @NonNull
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  @NonNull
  public final ToolbarContent toolbarBrand;

  /**
   * Does no checking of its own and relies on bind having confirmed every argument non-null, which
   * is why it stays private.
   */
  private BrandFilterScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alphabetRecyclerView, @NonNull TextViewBrandon applyFilterBrand,
      @NonNull TextViewBrandon brandLabel, @NonNull LinearLayout brandLayout,
      @NonNull RecyclerView brandRecyclerView, @NonNull RecyclerView brandRecyclerViewAll,
      @NonNull ConstraintLayout brandSeeAllLayout, @NonNull ProgressBar brandprogressBar,
      @NonNull LinearLayout btnLayout, @NonNull ErrorView errorView, @NonNull View line,
      @NonNull View line1, @NonNull ConstraintLayout mainLayout,
      @NonNull TextViewBrandon noBrandsFound, @NonNull TextViewBrandon resetFilterBrand,
      @NonNull EditTextBrandon searchBrand, @NonNull TextViewBrandon seeAllBrand,
      @NonNull ToolbarContent toolbarBrand) {
    this.rootView = rootView;
    this.alphabetRecyclerView = alphabetRecyclerView;
    this.applyFilterBrand = applyFilterBrand;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandRecyclerViewAll = brandRecyclerViewAll;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.brandprogressBar = brandprogressBar;
    this.btnLayout = btnLayout;
    this.errorView = errorView;
    this.line = line;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.noBrandsFound = noBrandsFound;
    this.resetFilterBrand = resetFilterBrand;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
    this.toolbarBrand = toolbarBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFilterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // caller must add getRoot() to a hierarchy afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left to the addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.brand_filter_screen, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; a null parent fails here with a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFilterScreenBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the ID of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the error after it; only a full pass reaches the return.
    missingId: {
      id = R.id.alphabet_recyclerView;
      // The lookup returns whatever type the assignment asks for, so a view with this ID but a
      // different class fails with a ClassCastException rather than the missing-ID error.
      RecyclerView alphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerView == null) {
        break missingId;
      }

      id = R.id.applyFilterBrand;
      TextViewBrandon applyFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterBrand == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TextViewBrandon brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brandRecyclerViewAll;
      RecyclerView brandRecyclerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerViewAll == null) {
        break missingId;
      }

      id = R.id.brandSeeAllLayout;
      ConstraintLayout brandSeeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandSeeAllLayout == null) {
        break missingId;
      }

      id = R.id.brandprogressBar;
      ProgressBar brandprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (brandprogressBar == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noBrandsFound;
      TextViewBrandon noBrandsFound = ViewBindings.findChildViewById(rootView, id);
      if (noBrandsFound == null) {
        break missingId;
      }

      id = R.id.resetFilterBrand;
      TextViewBrandon resetFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterBrand == null) {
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

      id = R.id.toolbarBrand;
      ToolbarContent toolbarBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrand == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException even when every child exists.
      return new BrandFilterScreenBinding((LinearLayout) rootView, alphabetRecyclerView,
          applyFilterBrand, brandLabel, brandLayout, brandRecyclerView, brandRecyclerViewAll,
          brandSeeAllLayout, brandprogressBar, btnLayout, errorView, line, line1, mainLayout,
          noBrandsFound, resetFilterBrand, searchBrand, seeAllBrand, toolbarBrand);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry (for example one
    // ending in id/searchBrand), so the message shows which view the layout lacks. If several
    // views are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
