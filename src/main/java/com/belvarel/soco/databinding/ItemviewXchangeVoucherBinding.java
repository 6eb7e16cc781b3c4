/*
 * Gives typed access to the views of the itemview_xchange_voucher layout, whose root is a CardView
 * holding six required children: a plain view, a ShapeableImageView and four text views. inflate
 * builds the layout and passes its root to bind, and bind resolves each child by ID in a fixed
 * order. If any child is absent the code stops at that ID and throws a NullPointerException with
 * its resource name, so no binding is ever returned with a missing view. All references are final
 * and set once in the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvarel.soco.R;

public final class ItemviewXchangeVoucherBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the CardView type, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so any view class carrying the disable_view ID satisfies bind.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvVoucherDiscount;

  @NonNull
  public final TextView tvVoucherMinCase;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherValid;

  private ItemviewXchangeVoucherBinding(@NonNull CardView rootView, @NonNull View disableView,
      @NonNull ShapeableImageView ivImg, @NonNull TextView tvVoucherDiscount,
      @NonNull TextView tvVoucherMinCase, @NonNull TextView tvVoucherName,
      @NonNull TextView tvVoucherValid) {
    this.rootView = rootView;
    this.disableView = disableView;
    this.ivImg = ivImg;
    this.tvVoucherDiscount = tvVoucherDiscount;
    this.tvVoucherMinCase = tvVoucherMinCase;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherValid = tvVoucherValid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewXchangeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewXchangeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root instead of the parent; the
    // parent, when given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.itemview_xchange_voucher, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewXchangeVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id at the ID that failed, which the two lines
    // after the block turn into the error message.
    missingId: {
      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // The value is assigned to a ShapeableImageView, so a view of another class with the ivImg
      // ID fails with a ClassCastException rather than the missing-view error.
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_voucher_discount;
      TextView tvVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_min_case;
      TextView tvVoucherMinCase = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMinCase == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_valid;
      TextView tvVoucherValid = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValid == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root to be a
      // CardView.
      return new ItemviewXchangeVoucherBinding((CardView) rootView, disableView, ivImg,
          tvVoucherDiscount, tvVoucherMinCase, tvVoucherName, tvVoucherValid);
    }
    // With tv_voucher_min_case absent, for example, the earlier three lookups pass, id holds
    // R.id.tv_voucher_min_case, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
