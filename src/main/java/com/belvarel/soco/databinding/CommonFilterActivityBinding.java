/*
 * Wraps the inflated filter screen layout, which holds brand, origin, category, rating, skin,
 * price-range and availability controls, and gives each required child view to callers as a typed,
 * non-null field. Callers either use one of the two inflate overloads, which build the view tree
 * and then hand it to bind, or call bind directly on a tree they already have. bind resolves every
 * child by resource ID before the private constructor runs, so a built instance never holds a null
 * field. A layout without one of the expected IDs fails at bind time with an exception naming that
 * ID, not later when a field is used. Once built, the instance only keeps references and adds no
 * state of its own.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SeekBarRangedView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Each public field is fixed once by the constructor and points at a view inside the tree returned
 * by getRoot, so the fields stay valid only while that tree is in use.
 */
public final class CommonFilterActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, stored as a LinearLayout because bind casts the passed-in view to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allProductCheckboxItem;

  @NonNull
  public final TextView applyFilter;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final LinearLayout beautyProfileLL;

  @NonNull
  public final LinearLayout brandAndOriginSuggestionLL;

  @NonNull
  public final TextView brandNameTitle;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox bundleCheckBox;

  @NonNull
  public final LinearLayout categoryLayoutLL;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final CheckBox checkAvailabilitySociolla;

  @NonNull
  public final ErrorView errorView;

  /**
   * Unlike the root, this ConstraintLayout is found as a descendant by ID, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView originRecyclerView;

  @NonNull
  public final CheckBox preOrderCheckboxItem;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout priceLevelLL;

  @NonNull
  public final TextView priceRangeMax;

  @NonNull
  public final TextView priceRangeMin;

  /**
   * Typed as the project's own ranged seek bar; a view of another type under this ID makes bind
   * fail with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SeekBarRangedView priceRangeSeekBar;

  @NonNull
  public final LinearLayout productCheckBoxLinearLayout;

  @NonNull
  public final LinearLayout ratingLayoutLL;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  @NonNull
  public final RecyclerView recycleOriginSuggestion;

  @NonNull
  public final TextView resetFilter;

  @NonNull
  public final CheckBox sale;

  @NonNull
  public final EditText searchBrand;

  @NonNull
  public final TextView seeAllBrand;

  @NonNull
  public final RecyclerView skinConcernRecyclerView;

  @NonNull
  public final RecyclerView skinTypeRecyclerView;

  @NonNull
  public final LinearLayout spaceLL;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtBrandOrigin;

  @NonNull
  public final TextView txtJenisKulit;

  @NonNull
  public final TextView txtKundisKulit;

  @NonNull
  public final TextView txtSkinType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order of the call at the end of bind, or
   * views would land in the wrong same-typed fields.
   */
  private CommonFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allProductCheckboxItem, @NonNull TextView applyFilter,
      @NonNull LinearLayout availabilityLayout, @NonNull LinearLayout beautyProfileLL,
      @NonNull LinearLayout brandAndOriginSuggestionLL, @NonNull TextView brandNameTitle,
      @NonNull RecyclerView brandRecyclerView, @NonNull LinearLayout btnLayout,
      @NonNull CheckBox bundleCheckBox, @NonNull LinearLayout categoryLayoutLL,
      @NonNull RecyclerView categoryRecyclerView, @NonNull CheckBox checkAvailabilitySociolla,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView originRecyclerView, @NonNull CheckBox preOrderCheckboxItem,
      @NonNull TextView priceLabel, @NonNull ConstraintLayout priceLevelLL,
      @NonNull TextView priceRangeMax, @NonNull TextView priceRangeMin,
      @NonNull SeekBarRangedView priceRangeSeekBar,
      @NonNull LinearLayout productCheckBoxLinearLayout, @NonNull LinearLayout ratingLayoutLL,
      @NonNull RecyclerView ratingRecyclerView, @NonNull RecyclerView recycleOriginSuggestion,
      @NonNull TextView resetFilter, @NonNull CheckBox sale, @NonNull EditText searchBrand,
      @NonNull TextView seeAllBrand, @NonNull RecyclerView skinConcernRecyclerView,
      @NonNull RecyclerView skinTypeRecyclerView, @NonNull LinearLayout spaceLL,
      @NonNull ToolbarContent toolbar, @NonNull TextView txtBrandName,
      @NonNull TextView txtBrandOrigin, @NonNull TextView txtJenisKulit,
      @NonNull TextView txtKundisKulit, @NonNull TextView txtSkinType) {
    // Plain assignments with no checks of their own; the non-null promise on each field rests
    // entirely on bind having found every view.
    this.rootView = rootView;
    this.allProductCheckboxItem = allProductCheckboxItem;
    this.applyFilter = applyFilter;
    this.availabilityLayout = availabilityLayout;
    this.beautyProfileLL = beautyProfileLL;
    this.brandAndOriginSuggestionLL = brandAndOriginSuggestionLL;
    this.brandNameTitle = brandNameTitle;
    this.brandRecyclerView = brandRecyclerView;
    this.btnLayout = btnLayout;
    this.bundleCheckBox = bundleCheckBox;
    this.categoryLayoutLL = categoryLayoutLL;
    this.categoryRecyclerView = categoryRecyclerView;
    this.checkAvailabilitySociolla = checkAvailabilitySociolla;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.originRecyclerView = originRecyclerView;
    this.preOrderCheckboxItem = preOrderCheckboxItem;
    this.priceLabel = priceLabel;
    this.priceLevelLL = priceLevelLL;
    this.priceRangeMax = priceRangeMax;
    this.priceRangeMin = priceRangeMin;
    this.priceRangeSeekBar = priceRangeSeekBar;
    this.productCheckBoxLinearLayout = productCheckBoxLinearLayout;
    this.ratingLayoutLL = ratingLayoutLL;
    this.ratingRecyclerView = ratingRecyclerView;
    this.recycleOriginSuggestion = recycleOriginSuggestion;
    this.resetFilter = resetFilter;
    this.sale = sale;
    this.searchBrand = searchBrand;
    this.seeAllBrand = seeAllBrand;
    this.skinConcernRecyclerView = skinConcernRecyclerView;
    this.skinTypeRecyclerView = skinTypeRecyclerView;
    this.spaceLL = spaceLL;
    this.toolbar = toolbar;
    this.txtBrandName = txtBrandName;
    this.txtBrandOrigin = txtBrandOrigin;
    this.txtJenisKulit = txtJenisKulit;
    this.txtKundisKulit = txtKundisKulit;
    this.txtSkinType = txtSkinType;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's own layout_* attributes get no parent to build LayoutParams
   * from, so the caller must attach the returned root to a container that supplies them.
   */
  @NonNull
  public static CommonFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false: with true, LayoutInflater returns the parent
    // rather than the new tree, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.common_filter_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; only the false case may pass null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rule kept: every field's ID must be found among the descendants of rootView with a compatible
   * type, and rootView itself must be a LinearLayout; otherwise no instance is returned.
   */
  @NonNull
  public static CommonFilterActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept for the error message.
    int id;
    // The only successful exit is the return inside this block, so the code after it runs only
    // when some lookup breaks out, with id still holding the ID that failed.
    missingId: {
      id = R.id.allProductCheckboxItem;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type here, so a view of a different class under this ID
      // throws a ClassCastException.
      CheckBox allProductCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (allProductCheckboxItem == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      TextView applyFilter = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.brandAndOriginSuggestionLL;
      LinearLayout brandAndOriginSuggestionLL = ViewBindings.findChildViewById(rootView, id);
      if (brandAndOriginSuggestionLL == null) {
        break missingId;
      }

      id = R.id.brandNameTitle;
      TextView brandNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTitle == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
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

      id = R.id.categoryLayoutLL;
      LinearLayout categoryLayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayoutLL == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkAvailabilitySociolla;
      CheckBox checkAvailabilitySociolla = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilitySociolla == null) {
        break missingId;
      }

      // The error view is required like the rest; a layout variant without it fails here, before
      // any later ID is checked.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Looked up by ID like any other child, because the root of this layout is a LinearLayout
      // and not this ConstraintLayout.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.originRecyclerView;
      RecyclerView originRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (originRecyclerView == null) {
        break missingId;
      }

      id = R.id.preOrderCheckboxItem;
      CheckBox preOrderCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (preOrderCheckboxItem == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceLevelLL;
      ConstraintLayout priceLevelLL = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelLL == null) {
        break missingId;
      }

      id = R.id.priceRangeMax;
      TextView priceRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMax == null) {
        break missingId;
      }

      id = R.id.priceRangeMin;
      TextView priceRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeMin == null) {
        break missingId;
      }

      id = R.id.priceRangeSeekBar;
      SeekBarRangedView priceRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.productCheckBoxLinearLayout;
      LinearLayout productCheckBoxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCheckBoxLinearLayout == null) {
        break missingId;
      }

      id = R.id.ratingLayoutLL;
      LinearLayout ratingLayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayoutLL == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycleOriginSuggestion;
      RecyclerView recycleOriginSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recycleOriginSuggestion == null) {
        break missingId;
      }

      id = R.id.resetFilter;
      TextView resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.sale;
      CheckBox sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.searchBrand;
      EditText searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.seeAllBrand;
      TextView seeAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBrand == null) {
        break missingId;
      }

      id = R.id.skinConcernRecyclerView;
      RecyclerView skinConcernRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernRecyclerView == null) {
        break missingId;
      }

      id = R.id.skinTypeRecyclerView;
      RecyclerView skinTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.spaceLL;
      LinearLayout spaceLL = ViewBindings.findChildViewById(rootView, id);
      if (spaceLL == null) {
        break missingId;
      }

      // The toolbar uses the project's own ToolbarContent type, so the view under this ID has to
      // be of that class or a subclass.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtBrandOrigin;
      TextView txtBrandOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandOrigin == null) {
        break missingId;
      }

      id = R.id.txtJenisKulit;
      TextView txtJenisKulit = ViewBindings.findChildViewById(rootView, id);
      if (txtJenisKulit == null) {
        break missingId;
      }

      id = R.id.txtKundisKulit;
      TextView txtKundisKulit = ViewBindings.findChildViewById(rootView, id);
      if (txtKundisKulit == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found and the constructor call
      // below will receive no nulls.
      id = R.id.txtSkinType;
      TextView txtSkinType = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType == null) {
        break missingId;
      }

      // The cast of rootView is reached only after every lookup succeeds, so a root of the wrong
      // class is reported with a ClassCastException and only when no view is missing.
      return new CommonFilterActivityBinding((LinearLayout) rootView, allProductCheckboxItem,
          applyFilter, availabilityLayout, beautyProfileLL, brandAndOriginSuggestionLL,
          brandNameTitle, brandRecyclerView, btnLayout, bundleCheckBox, categoryLayoutLL,
          categoryRecyclerView, checkAvailabilitySociolla, errorView, mainLayout,
          originRecyclerView, preOrderCheckboxItem, priceLabel, priceLevelLL, priceRangeMax,
          priceRangeMin, priceRangeSeekBar, productCheckBoxLinearLayout, ratingLayoutLL,
          ratingRecyclerView, recycleOriginSuggestion, resetFilter, sale, searchBrand, seeAllBrand,
          skinConcernRecyclerView, skinTypeRecyclerView, spaceLL, toolbar, txtBrandName,
          txtBrandOrigin, txtJenisKulit, txtKundisKulit, txtSkinType);
    }
    // getResourceName turns the failed ID into its full package:type/entry name; for example, a
    // layout missing the sale checkbox produces a message ending in the app package followed by
    // ":id/sale".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a missing view is reported
    // at bind time and never as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
