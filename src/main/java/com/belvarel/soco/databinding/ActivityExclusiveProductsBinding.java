/*
 * Binds the activity_exclusive_products layout's fifteen child views, plus its ConstraintLayout
 * root, to typed public fields. inflate creates the tree and passes its root to bind. bind looks
 * up every ID in a fixed sequence and stops at the first absent one. A complete lookup goes
 * through the private constructor, so each field holds a non-null view. A failed lookup throws an
 * exception naming the missing ID instead of returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityExclusiveProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardErrorMsg;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageSort;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgCloseBar;

  @NonNull
  public final LinearLayout linearBottomSheetSort;

  @NonNull
  public final LinearLayout linearSorting;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final RecyclerView recyclerExclusive;

  @NonNull
  public final RelativeLayout relativeBag;

  @NonNull
  public final TextView textErrorInfo;

  @NonNull
  public final TextView textProductsCount;

  @NonNull
  public final TextView textSortBy;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtTitleToolbar;

  /**
   * Arguments are matched by position. Three AppCompatImageView, three LinearLayout, three
   * TextView and two TextViewBrandon parameters share types, so a reordering would compile and
   * silently swap views.
   */
  private ActivityExclusiveProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardErrorMsg, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imageSort, @NonNull AppCompatImageView imgCartSoco,
      @NonNull AppCompatImageView imgCloseBar, @NonNull LinearLayout linearBottomSheetSort,
      @NonNull LinearLayout linearSorting, @NonNull LinearLayout linearToolbar,
      @NonNull RecyclerView recyclerExclusive, @NonNull RelativeLayout relativeBag,
      @NonNull TextView textErrorInfo, @NonNull TextView textProductsCount,
      @NonNull TextView textSortBy, @NonNull TextViewBrandon txtCartSoco,
      @NonNull TextViewBrandon txtTitleToolbar) {
    this.rootView = rootView;
    this.cardErrorMsg = cardErrorMsg;
    this.errorView = errorView;
    this.imageSort = imageSort;
    this.imgCartSoco = imgCartSoco;
    this.imgCloseBar = imgCloseBar;
    this.linearBottomSheetSort = linearBottomSheetSort;
    this.linearSorting = linearSorting;
    this.linearToolbar = linearToolbar;
    this.recyclerExclusive = recyclerExclusive;
    this.relativeBag = relativeBag;
    this.textErrorInfo = textErrorInfo;
    this.textProductsCount = textProductsCount;
    this.textSortBy = textSortBy;
    this.txtCartSoco = txtCartSoco;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent, if any, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_exclusive_products, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveProductsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings("unused")
    int id;
    // Every failed lookup below breaks out of this block to the throw, carrying the ID set just
    // before it.
    missingId: {
      id = R.id.card_error_msg;
      CardView cardErrorMsg = ViewBindings.findChildViewById(rootView, R.id.card_error_msg);
      if (cardErrorMsg == null) {
        break missingId;
      }

      id = R.id.error_view;
      // This layout uses the error_view ID, a different resource from the errorView ID looked up
      // by ActivityEventNotificationBinding. Renaming either one in a layout must be matched in
      // its own binding.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_sort;
      AppCompatImageView imageSort = ViewBindings.findChildViewById(rootView, R.id.image_sort);
      if (imageSort == null) {
        break missingId;
      }

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, R.id.img_cart_soco);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.img_close_bar;
      AppCompatImageView imgCloseBar = ViewBindings.findChildViewById(rootView, R.id.img_close_bar);
      if (imgCloseBar == null) {
        break missingId;
      }

      id = R.id.linear_bottomsheet_sort;
      // The field name does not mirror the ID's spelling: linear_bottomsheet_sort becomes
      // linearBottomSheetSort, and text_sortBy below becomes textSortBy. Searches by ID should use
      // the resource name as written here.
      LinearLayout linearBottomSheetSort = ViewBindings.findChildViewById(rootView, R.id.linear_bottomsheet_sort);
      if (linearBottomSheetSort == null) {
        break missingId;
      }

      id = R.id.linear_sorting;
      LinearLayout linearSorting = ViewBindings.findChildViewById(rootView, R.id.linear_sorting);
      if (linearSorting == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, R.id.linear_toolbar);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_exclusive;
      RecyclerView recyclerExclusive = ViewBindings.findChildViewById(rootView, R.id.recycler_exclusive);
      if (recyclerExclusive == null) {
        break missingId;
      }

      id = R.id.relative_bag;
      RelativeLayout relativeBag = ViewBindings.findChildViewById(rootView, R.id.relative_bag);
      if (relativeBag == null) {
        break missingId;
      }

      id = R.id.text_error_info;
      TextView textErrorInfo = ViewBindings.findChildViewById(rootView, R.id.text_error_info);
      if (textErrorInfo == null) {
        break missingId;
      }

      id = R.id.text_products_count;
      TextView textProductsCount = ViewBindings.findChildViewById(rootView, R.id.text_products_count);
      if (textProductsCount == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor parameters. When several views are
      // missing, the earliest one in this sequence is the one reported.
      id = R.id.text_sortBy;
      TextView textSortBy = ViewBindings.findChildViewById(rootView, R.id.text_sortBy);
      if (textSortBy == null) {
        break missingId;
      }

      id = R.id.txt_cart_soco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, R.id.txt_cart_soco);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      TextViewBrandon txtTitleToolbar = ViewBindings.findChildViewById(rootView, R.id.txt_title_toolbar);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityExclusiveProductsBinding((ConstraintLayout) rootView, cardErrorMsg,
          errorView, imageSort, imgCartSoco, imgCloseBar, linearBottomSheetSort, linearSorting,
          linearToolbar, recyclerExclusive, relativeBag, textErrorInfo, textProductsCount,
          textSortBy, txtCartSoco, txtTitleToolbar);
    }
    // Reached only by a break, so id is the unresolved ID. For example, if every view up to
    // text_products_count is found but text_sortBy is missing, the exception message names
    // text_sortBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
