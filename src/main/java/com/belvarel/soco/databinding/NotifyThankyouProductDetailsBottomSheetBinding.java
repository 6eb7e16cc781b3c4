/*
 * Binds the notify_thankyou_product_details_bottom_sheet layout. Its LinearLayout root holds a
 * close image, an ErrorView, a NestedScrollView, a RecyclerView and a plain view. inflate creates
 * the tree, and bind resolves the five children by ID in a fixed order, stopping at the first one
 * that is absent. Only when all five are found does it build the holder, whose final fields let
 * callers reach each child without further searching.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class NotifyThankyouProductDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewRootContent;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view1;

  private NotifyThankyouProductDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImg, @NonNull ErrorView errorView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewRootContent,
      @NonNull View view1) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.errorView = errorView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewRootContent = recyclerViewRootContent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyThankyouProductDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyThankyouProductDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below so that
    // root is always the sheet's own LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.notify_thankyou_product_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyThankyouProductDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups overwrites id before searching, so on a break id names the failing
    // view. Views later in the order are never looked up once one fails.
    missingId: {
      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_root_content;
      RecyclerView recyclerViewRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContent == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID error.
      return new NotifyThankyouProductDetailsBottomSheetBinding((LinearLayout) rootView, crossImg,
          errorView, nestedScrollView, recyclerViewRootContent, view1);
    }
    // getResourceName turns the numeric ID into a name such as package:id/errorView, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
