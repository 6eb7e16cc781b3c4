/*
 * Binds the brand filter layout, giving typed references to its brand search field, the brand
 * lists, an alphabet list, a progress indicator and an empty-result label. The inflate overloads
 * build the view tree and pass it to bind, which checks each required child and only then calls
 * the private constructor. Here the layout's own root, a ConstraintLayout, also fills the
 * mainLayout field, so that field and getRoot return the same object.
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
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every field is set once from bind's results and refers to a view in the tree returned by
 * getRoot.
 */
public final class CommonFragmentBrandFilterBinding implements ViewBinding {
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

  /**
   * Declared as a plain View, so any view class under this ID is accepted and no type mismatch can
   * occur for it.
   */
  @NonNull
  public final View line1;

  /**
   * Same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView noBrandsFound;

  @NonNull
  public final EditTextBrandon searchBrand;

  @NonNull
  public final TextViewBrandon seeAllBrand;

  private CommonFragmentBrandFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alphabetRecyclerView, @NonNull TextViewBrandon brandLabel,
      @NonNull LinearLayout brandLayout, @NonNull RecyclerView brandRecyclerView,
      @NonNull RecyclerView brandRecyclerViewAll, @NonNull ConstraintLayout brandSeeAllLayout,
      @NonNull ProgressBar brandprogressBar, @NonNull View line1,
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
  public static CommonFragmentBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentBrandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new tree itself; attaching to the
    // parent happens next, and only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_brand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentBrandFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept for the error message.
    int id;
    // Failure path as in the other binding: the code after this block runs only when a lookup
    // breaks out.
    missingId: {
      id = R.id.alphabetRecyclerView;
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // children and would never match the root's own ID. There is no null check here, and the
      // cast runs partway through the lookups: a root that is not a ConstraintLayout, even with
      // later views missing, fails with a ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.noBrandsFound;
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

      // rootView goes in twice, once as the root and once through the earlier cast as mainLayout.
      return new CommonFragmentBrandFilterBinding((ConstraintLayout) rootView, alphabetRecyclerView,
          brandLabel, brandLayout, brandRecyclerView, brandRecyclerViewAll, brandSeeAllLayout,
          brandprogressBar, line1, mainLayout, noBrandsFound, searchBrand, seeAllBrand);
    }
    // Builds the message from the ID of the first child that could not be found, for example one
    // ending in ":id/noBrandsFound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
