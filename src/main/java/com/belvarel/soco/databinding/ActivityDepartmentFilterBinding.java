/*
 * Holds direct references to the child views of the activity_department_filter layout, so callers
 * can reach each one through a field instead of looking it up by id. The inflate overloads expand
 * the layout and pass its root to bind. bind finds each required child by id in a fixed sequence
 * and stops at the first one it cannot find. It then either builds the binding through the private
 * constructor or throws an exception naming the missing id. The resulting object keeps the root,
 * which getRoot returns, plus one final field per child, and none of this state changes after
 * construction.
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

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot. The class is final and its only constructor is private, so within this class bind is
 * the single route to a new instance, and both inflate overloads go through it.
 */
public final class ActivityDepartmentFilterBinding implements ViewBinding {
  /**
   * Root of the layout, stored as LinearLayout because bind casts the view it receives to that
   * type. It is private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allProductCheckboxItem;

  @NonNull
  public final RecyclerView alphabetRecyclerView;

  /**
   * Several fields are typed with the project's own view classes, such as TextViewBrandon, rather
   * than framework types. The view in the layout must be of that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout availabilityLayout;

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
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox bundleCheckBox;

  @NonNull
  public final CheckBox checkAvailabilitySociolla;

  @NonNull
  public final ErrorView errorView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast. bind accepts
   * any kind of view carrying this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewBrandon noBrandsFound;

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

  /**
   * Typed as the project's SeekBarRangedView, so its range methods can be called directly through
   * this field.
   */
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
  public final View skinConcernDivider;

  @NonNull
  public final LinearLayout skinConcernLayout;

  @NonNull
  public final RecyclerView skinConcernRecyclerView;

  @NonNull
  public final LinearLayout skinTypeLayout;

  @NonNull
  public final RecyclerView skinTypeRecyclerView;

  @NonNull
  public final LinearLayout spaceLL;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Uses the AppCompat text view type, while txtJenisKulit and txtKundisKulit below use the
   * framework TextView. The declared type must match what the layout contains.
   */
  @NonNull
  public final AppCompatTextView txtBrandName;

  @NonNull
  public final AppCompatTextView txtBrandOrigin;

  @NonNull
  public final TextView txtJenisKulit;

  @NonNull
  public final TextView txtKundisKulit;

  @NonNull
  public final TextViewBrandon txtSkinConcern;

  @NonNull
  public final TextViewBrandon txtSkinType;

  /**
   * Only stores its arguments and does no lookups or checks of its own, so the non-null guarantee
   * rests entirely on bind. Many neighbouring parameters share a type, for example several
   * RecyclerView and LinearLayout arguments. Reordering parameters without changing the call in
   * bind to match would still compile but would put the wrong views in the fields.
   */
  private ActivityDepartmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allProductCheckboxItem, @NonNull RecyclerView alphabetRecyclerView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout availabilityLayout,
      @NonNull TextViewBrandon brandLabel, @NonNull LinearLayout brandLayout,
      @NonNull RecyclerView brandRecyclerView, @NonNull RecyclerView brandRecyclerViewAll,
      @NonNull ConstraintLayout brandSeeAllLayout, @NonNull LinearLayout btnLayout,
      @NonNull CheckBox bundleCheckBox, @NonNull CheckBox checkAvailabilitySociolla,
      @NonNull ErrorView errorView, @NonNull View line1, @NonNull LinearLayout mainLayout,
      @NonNull TextViewBrandon noBrandsFound, @NonNull RecyclerView originRecyclerView,
      @NonNull CheckBox preOrderCheckboxItem, @NonNull LinearLayout preOrderFilterLL,
      @NonNull LinearLayout preOrderFilterLinearLayout, @NonNull View priceDivider,
      @NonNull TextViewBrandon priceLabel, @NonNull ConstraintLayout priceLayout,
      @NonNull TextViewBrandon priceRangeMax, @NonNull TextViewBrandon priceRangeMin,
      @NonNull SeekBarRangedView priceRangeSeekBar, @NonNull View ratingDivider,
      @NonNull LinearLayout ratingLayout, @NonNull RecyclerView ratingRecyclerView,
      @NonNull RecyclerView recyclerOrigins, @NonNull TextViewBrandon resetFilter,
      @NonNull CheckBox sale, @NonNull EditTextBrandon searchBrand,
      @NonNull TextViewBrandon seeAllBrand, @NonNull View skinConcernDivider,
      @NonNull LinearLayout skinConcernLayout, @NonNull RecyclerView skinConcernRecyclerView,
      @NonNull LinearLayout skinTypeLayout, @NonNull RecyclerView skinTypeRecyclerView,
      @NonNull LinearLayout spaceLL, @NonNull ToolbarContent toolbar,
      @NonNull AppCompatTextView txtBrandName, @NonNull AppCompatTextView txtBrandOrigin,
      @NonNull TextView txtJenisKulit, @NonNull TextView txtKundisKulit,
      @NonNull TextViewBrandon txtSkinConcern, @NonNull TextViewBrandon txtSkinType) {
    this.rootView = rootView;
    this.allProductCheckboxItem = allProductCheckboxItem;
    this.alphabetRecyclerView = alphabetRecyclerView;
    this.applyFilter = applyFilter;
    this.availabilityLayout = availabilityLayout;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandRecyclerViewAll = brandRecyclerViewAll;
    this.brandSeeAllLayout = brandSeeAllLayout;
    this.btnLayout = btnLayout;
    this.bundleCheckBox = bundleCheckBox;
    this.checkAvailabilitySociolla = checkAvailabilitySociolla;
    this.errorView = errorView;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.noBrandsFound = noBrandsFound;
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
    this.skinConcernDivider = skinConcernDivider;
    this.skinConcernLayout = skinConcernLayout;
    this.skinConcernRecyclerView = skinConcernRecyclerView;
    this.skinTypeLayout = skinTypeLayout;
    this.skinTypeRecyclerView = skinTypeRecyclerView;
    this.spaceLL = spaceLL;
    this.toolbar = toolbar;
    this.txtBrandName = txtBrandName;
    this.txtBrandOrigin = txtBrandOrigin;
    this.txtJenisKulit = txtJenisKulit;
    this.txtKundisKulit = txtKundisKulit;
    this.txtSkinConcern = txtSkinConcern;
    this.txtSkinType = txtSkinType;
  }

  /**
   * Covariant override: ViewBinding declares a View return type, and this narrows it to
   * LinearLayout so callers need no cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore not added to any view group and gets no
   * layout params from a parent, so the caller must attach it, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without a null check.
   */
  @NonNull
  public static ActivityDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater then returns the layout's own root rather than parent, which bind needs. A
    // non-null parent still lets the inflater build layout params for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_department_filter, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params prepared during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a view that has already been inflated, not only on one from the inflate overloads.
   * rootView must be a LinearLayout, otherwise the cast in the return statement throws
   * ClassCastException, which happens only after every child lookup has succeeded.
   */
  @NonNull
  public static ActivityDepartmentFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out past the return
    // statement to the code that throws, so the block ends normally only by returning a complete
    // binding.
    missingId: {
      id = R.id.allProductCheckboxItem;
      // findChildViewById returns a generic type that is assigned here without an explicit cast.
      // If a view with this id exists but is of a different class, this line fails with
      // ClassCastException instead of the missing-view message below.
      CheckBox allProductCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (allProductCheckboxItem == null) {
        break missingId;
      }

      id = R.id.alphabetRecyclerView;
      RecyclerView alphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerView == null) {
        break missingId;
      }

      // Layout ids containing underscores, such as apply_filter, availability_layout, brand_layout
      // and reset_filter, are held in camelCase fields. Renaming an id in the layout changes the
      // R.id constant used here.
      id = R.id.apply_filter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.availability_layout;
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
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

      id = R.id.checkAvailabilitySociolla;
      CheckBox checkAvailabilitySociolla = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilitySociolla == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Any view type passes this check, because the target type is plain View.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noBrandsFound;
      TextViewBrandon noBrandsFound = ViewBindings.findChildViewById(rootView, id);
      if (noBrandsFound == null) {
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

      id = R.id.skinConcernDivider;
      View skinConcernDivider = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernDivider == null) {
        break missingId;
      }

      id = R.id.skinConcernLayout;
      LinearLayout skinConcernLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernLayout == null) {
        break missingId;
      }

      id = R.id.skinConcernRecyclerView;
      RecyclerView skinConcernRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernRecyclerView == null) {
        break missingId;
      }

      id = R.id.skinTypeLayout;
      LinearLayout skinTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinTypeLayout == null) {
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

      // The toolbar is a required view like the rest. A layout variant without this id makes bind
      // throw, even though every other view is present.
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

      id = R.id.txtSkinConcern;
      TextViewBrandon txtSkinConcern = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinConcern == null) {
        break missingId;
      }

      // Last check. Order matters only for error reporting: when several views are missing, the
      // message names the first one in this sequence. For example, with both line1 and toolbar
      // absent, it names line1 because line1 is checked earlier.
      id = R.id.txtSkinType;
      TextViewBrandon txtSkinType = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. The cast of
      // rootView to LinearLayout happens only at this point.
      return new ActivityDepartmentFilterBinding((LinearLayout) rootView, allProductCheckboxItem,
          alphabetRecyclerView, applyFilter, availabilityLayout, brandLabel, brandLayout,
          brandRecyclerView, brandRecyclerViewAll, brandSeeAllLayout, btnLayout, bundleCheckBox,
          checkAvailabilitySociolla, errorView, line1, mainLayout, noBrandsFound,
          originRecyclerView, preOrderCheckboxItem, preOrderFilterLL, preOrderFilterLinearLayout,
          priceDivider, priceLabel, priceLayout, priceRangeMax, priceRangeMin, priceRangeSeekBar,
          ratingDivider, ratingLayout, ratingRecyclerView, recyclerOrigins, resetFilter, sale,
          searchBrand, seeAllBrand, skinConcernDivider, skinConcernLayout, skinConcernRecyclerView,
          skinTypeLayout, skinTypeRecyclerView, spaceLL, toolbar, txtBrandName, txtBrandOrigin,
          txtJenisKulit, txtKundisKulit, txtSkinConcern, txtSkinType);
    }
    // getResources is reached through the view itself, so no Context is needed. getResourceName
    // turns the saved id into its full name, made of the package, the resource type and the entry,
    // which makes the failing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause. The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
