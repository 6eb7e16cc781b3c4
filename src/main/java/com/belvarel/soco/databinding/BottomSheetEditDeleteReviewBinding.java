/*
 * Wraps the views of the bottom_sheet_edit_delete_review layout in one object whose final fields
 * give typed access to six child views and to the ConstraintLayout root. Callers build it through
 * one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one it cannot find. A layout change that drops or renames any of those IDs therefore fails
 * at bind time, not later as a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Instances come only from bind, because the constructor is private; each field is final and set
 * once, so a binding keeps the same view references for its whole life.
 */
public final class BottomSheetEditDeleteReviewBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookMarkTV;

  @NonNull
  public final AppCompatImageView closeIconIV;

  @NonNull
  public final ImageView closeSheetIV;

  @NonNull
  public final TextView deleteReviewTV;

  @NonNull
  public final TextView editReviewTV;

  @NonNull
  public final TextView titleBottomSheetTV;

  private BottomSheetEditDeleteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookMarkTV, @NonNull AppCompatImageView closeIconIV,
      @NonNull ImageView closeSheetIV, @NonNull TextView deleteReviewTV,
      @NonNull TextView editReviewTV, @NonNull TextView titleBottomSheetTV) {
    this.rootView = rootView;
    this.bookMarkTV = bookMarkTV;
    this.closeIconIV = closeIconIV;
    this.closeSheetIV = closeSheetIV;
    this.deleteReviewTV = deleteReviewTV;
    this.editReviewTV = editReviewTV;
    this.titleBottomSheetTV = titleBottomSheetTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditDeleteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container
    // until some caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditDeleteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the value given
    // to bind is the layout's own root rather than the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_delete_review, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditDeleteReviewBinding bind(@NonNull View rootView) {
    // id holds the ID most recently tried, so after a break it names exactly the view that was
    // absent.
    int id;
    // Labeled block: each lookup breaks out on null, skipping the constructor and falling through
    // to the error path below.
    missingId: {
      id = R.id.bookMarkTV;
      // A null result means no view with this ID exists under rootView.
      TextView bookMarkTV = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkTV == null) {
        break missingId;
      }

      id = R.id.closeIconIV;
      AppCompatImageView closeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIV == null) {
        break missingId;
      }

      id = R.id.closeSheetIV;
      ImageView closeSheetIV = ViewBindings.findChildViewById(rootView, id);
      if (closeSheetIV == null) {
        break missingId;
      }

      id = R.id.deleteReviewTV;
      TextView deleteReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteReviewTV == null) {
        break missingId;
      }

      id = R.id.editReviewTV;
      TextView editReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (editReviewTV == null) {
        break missingId;
      }

      id = R.id.titleBottomSheetTV;
      TextView titleBottomSheetTV = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheetTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new BottomSheetEditDeleteReviewBinding((ConstraintLayout) rootView, bookMarkTV,
          closeIconIV, closeSheetIV, deleteReviewTV, editReviewTV, titleBottomSheetTV);
    }
    // getResourceName turns the int ID back into its package:type/name form, for example one
    // ending in id/bookMarkTV, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned object is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
