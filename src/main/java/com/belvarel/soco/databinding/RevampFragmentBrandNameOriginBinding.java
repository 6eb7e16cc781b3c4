/*
 * Binds the revamp_fragment_brand_name_origin layout, with a ConstraintLayout root, to typed
 * fields. These are three RecyclerViews, a LinearLayout, a ProgressBar, an ErrorView, a nested
 * ConstraintLayout, a TextView and an EditTextBrandon. inflate creates the tree, and bind checks
 * that all nine children exist before building the immutable holder. If any child is missing, bind
 * throws NullPointerException with that child's resource name, so callers never get a partly
 * filled binding.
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

public final class RevampFragmentBrandNameOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alphabetRecyclerView;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final RecyclerView brandRecyclerViewAll;

  @NonNull
  public final ProgressBar brandprogressBar;

  @NonNull
  public final ErrorView errorView;

  /**
   * A separate child found by its own id; it is not the same object as rootView, even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView noBrandsFound;

  @NonNull
  public final EditTextBrandon searchBrand;

  private RevampFragmentBrandNameOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alphabetRecyclerView, @NonNull LinearLayout brandLayout,
      @NonNull RecyclerView brandRecyclerView, @NonNull RecyclerView brandRecyclerViewAll,
      @NonNull ProgressBar brandprogressBar, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView noBrandsFound,
      @NonNull EditTextBrandon searchBrand) {
    this.rootView = rootView;
    this.alphabetRecyclerView = alphabetRecyclerView;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandRecyclerViewAll = brandRecyclerViewAll;
    this.brandprogressBar = brandprogressBar;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.noBrandsFound = noBrandsFound;
    this.searchBrand = searchBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevampFragmentBrandNameOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The root's layout_
    // attributes then get no LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevampFragmentBrandNameOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root instead of parent, which is the view
    // bind needs. parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.revamp_fragment_brand_name_origin, parent, false);
    // parent.addView is called without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevampFragmentBrandNameOriginBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the error path after the block can report exactly which
    // view failed.
    int id;
    // Each findChildViewById result is checked right away. A null leaves the labeled block early,
    // with id still set to that view's id. For example, a layout without no_brands_found stops at
    // that step, and the three RecyclerViews found earlier are dropped.
    missingId: {
      id = R.id.alphabetRecyclerView;
      RecyclerView alphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerView == null) {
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

      // Runs only when all nine lookups returned non-null. The cast of rootView to
      // ConstraintLayout throws ClassCastException if the inflated root has another type.
      return new RevampFragmentBrandNameOriginBinding((ConstraintLayout) rootView,
          alphabetRecyclerView, brandLayout, brandRecyclerView, brandRecyclerViewAll,
          brandprogressBar, errorView, mainLayout, noBrandsFound, searchBrand);
    }
    // Only breaks from the block reach this point. The numeric id is resolved to its resource name
    // so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
