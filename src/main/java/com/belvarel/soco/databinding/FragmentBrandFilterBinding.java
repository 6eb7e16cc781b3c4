/*
 * Gives typed access to the views of the fragment_brand_filter layout. Either inflate overload
 * builds the layout and passes its root to bind, or a caller that already has an inflated root
 * calls bind directly. bind looks up thirteen child views by id and only then runs the private
 * constructor, so a finished instance holds every reference non-null. If any id is absent, bind
 * throws instead of returning a partial object. getRoot hands back the same root view that was
 * bound.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class FragmentBrandFilterBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alphabetRecyclerView;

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
  public final ErrorView errorView;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView noBrandsFound;

  @NonNull
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores the references
   * without checking them and relies on bind's null checks.
   */
  private FragmentBrandFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alphabetRecyclerView, @NonNull TextViewBrandon brandLabel,
      @NonNull LinearLayout brandLayout, @NonNull RecyclerView brandRecyclerView,
      @NonNull RecyclerView brandRecyclerViewAll, @NonNull ConstraintLayout brandSeeAllLayout,
      @NonNull ProgressBar brandprogressBar, @NonNull ErrorView errorView, @NonNull View line1,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView noBrandsFound,
      @NonNull EditTextBrandon searchBrand, @NonNull TextViewBrandon seeAllBrand) {
    this.rootView = rootView;
    this.alphabetRecyclerView = alphabetRecyclerView;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandRecyclerViewAll = brandRecyclerViewAll;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.brandprogressBar = brandprogressBar;
    this.errorView = errorView;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.noBrandsFound = noBrandsFound;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_filter, parent, false);
    // Attaching is done here by hand instead of by the inflater, so the returned root is the
    // layout's own root in both cases; parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw below with id still holding the id that was not found. Lookups run in a
    // fixed order and stop at the first gap: if alphabet_recyclerView is found but brandLabel is
    // not, id is R.id.brandLabel and the message names that entry, even if later views are missing
    // too.
    missingId: {
      id = R.id.alphabet_recyclerView;
      RecyclerView alphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerView == null) {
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

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Same R class as the import, only written out in full.
      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_brands_found;
      TextView noBrandsFound = ViewBindings.findChildViewById(rootView, id);
      if (noBrandsFound == null) {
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

      // Reached only when all thirteen lookups succeeded, so every argument here is non-null.
      return new FragmentBrandFilterBinding((ConstraintLayout) rootView, alphabetRecyclerView,
          brandLabel, brandLayout, brandRecyclerView, brandRecyclerViewAll, brandSeeAllLayout,
          brandprogressBar, errorView, line1, mainLayout, noBrandsFound, searchBrand, seeAllBrand);
    }
    // getResourceName turns the int id into the resource's full name, in the form
    // package:id/brandLabel, so the message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no binding at all when a required view is absent; the failure surfaces as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
