/*
 * Binds the review-expert filter screen under a ConstraintLayout root, exposing a brand search
 * field, category and brand-origin lists, lists of selected brands and selected origins, apply and
 * reset actions, headings, a toolbar and a divider line. inflate builds the tree from
 * activity_review_expert_filter and passes it to bind. bind resolves every child in a fixed order
 * and returns only after all of them are found; otherwise it reports the first missing one. Each
 * field is public and final, so callers read the views directly and cannot swap them out later.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityReviewExpertFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the app's TextViewBrandon class, as resetFilterBrand does; the views under apply_filter
   * and reset_filter_brand must be of that class or the cast in bind fails.
   */
  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout linearSelectedBrands;

  /**
   * One of four RecyclerView fields; callers attach their own adapters, since this binding sets
   * none.
   */
  @NonNull
  public final RecyclerView recyclerBrandOrigins;

  @NonNull
  public final RecyclerView recyclerBrandsOriginsSelected;

  @NonNull
  public final RecyclerView recyclerBrandsSelected;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final TextViewBrandon resetFilterBrand;

  @NonNull
  public final EditText searchBrand;

  @NonNull
  public final TextView textCategoryHead;

  @NonNull
  public final TextView textLihat;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleBrandName;

  @NonNull
  public final TextView textTitleBrandOrigin;

  @NonNull
  public final ToolbarContent toolbarBrand;

  /**
   * Typed as plain View, so any view class declared under view_line passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  private ActivityReviewExpertFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout btnLayout,
      @NonNull ErrorView errorView, @NonNull LinearLayout linearSelectedBrands,
      @NonNull RecyclerView recyclerBrandOrigins,
      @NonNull RecyclerView recyclerBrandsOriginsSelected,
      @NonNull RecyclerView recyclerBrandsSelected, @NonNull RecyclerView recyclerCategories,
      @NonNull TextViewBrandon resetFilterBrand, @NonNull EditText searchBrand,
      @NonNull TextView textCategoryHead, @NonNull TextView textLihat, @NonNull TextView textTitle,
      @NonNull TextView textTitleBrandName, @NonNull TextView textTitleBrandOrigin,
      @NonNull ToolbarContent toolbarBrand, @NonNull View viewLine) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.btnLayout = btnLayout;
    this.errorView = errorView;
    this.linearSelectedBrands = linearSelectedBrands;
    this.recyclerBrandOrigins = recyclerBrandOrigins;
    this.recyclerBrandsOriginsSelected = recyclerBrandsOriginsSelected;
    this.recyclerBrandsSelected = recyclerBrandsSelected;
    this.recyclerCategories = recyclerCategories;
    this.resetFilterBrand = resetFilterBrand;
    this.searchBrand = searchBrand;
    this.textCategoryHead = textCategoryHead;
    this.textLihat = textLihat;
    this.textTitle = textTitle;
    this.textTitleBrandName = textTitleBrandName;
    this.textTitleBrandOrigin = textTitleBrandOrigin;
    this.toolbarBrand = toolbarBrand;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewExpertFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewExpertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToParent false; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_expert_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewExpertFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in field order, and each one writes its id into id first; if
    // text_title and view_line were both missing, the break after text_title leaves id at
    // R.id.text_title, so that is the name reported.
    missingId: {
      id = R.id.apply_filter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linear_selected_brands;
      LinearLayout linearSelectedBrands = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectedBrands == null) {
        break missingId;
      }

      id = R.id.recycler_brand_origins;
      RecyclerView recyclerBrandOrigins = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrandOrigins == null) {
        break missingId;
      }

      id = R.id.recycler_brands_origins_selected;
      RecyclerView recyclerBrandsOriginsSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrandsOriginsSelected == null) {
        break missingId;
      }

      id = R.id.recycler_brands_selected;
      RecyclerView recyclerBrandsSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrandsSelected == null) {
        break missingId;
      }

      id = R.id.recycler_categories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.reset_filter_brand;
      TextViewBrandon resetFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterBrand == null) {
        break missingId;
      }

      id = R.id.search_brand;
      // Declared as EditText, so any EditText subclass under search_brand satisfies the implicit
      // cast.
      EditText searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.text_category_head;
      TextView textCategoryHead = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryHead == null) {
        break missingId;
      }

      id = R.id.text_lihat;
      TextView textLihat = ViewBindings.findChildViewById(rootView, id);
      if (textLihat == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_brand_name;
      TextView textTitleBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBrandName == null) {
        break missingId;
      }

      id = R.id.text_title_brand_origin;
      TextView textTitleBrandOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBrandOrigin == null) {
        break missingId;
      }

      id = R.id.toolbar_brand;
      // ToolbarContent is an app view class; the view under toolbar_brand must be an instance of
      // it.
      ToolbarContent toolbarBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrand == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root handed to bind is not a
      // ConstraintLayout; it runs only after all child lookups have succeeded.
      return new ActivityReviewExpertFilterBinding((ConstraintLayout) rootView, applyFilter,
          btnLayout, errorView, linearSelectedBrands, recyclerBrandOrigins,
          recyclerBrandsOriginsSelected, recyclerBrandsSelected, recyclerCategories,
          resetFilterBrand, searchBrand, textCategoryHead, textLihat, textTitle, textTitleBrandName,
          textTitleBrandOrigin, toolbarBrand, viewLine);
    }
    // Reached only through a break; getResourceName converts the numeric id left in id into a
    // package:type/entry string, so the message names the failing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
