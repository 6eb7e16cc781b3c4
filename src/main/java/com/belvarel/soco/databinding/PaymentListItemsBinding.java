/*
 * Holds the payment_list_items layout: a RecyclerView and two text views found under the root,
 * plus relLayout, which is the root LinearLayout itself. bind checks the three children one after
 * another and throws on the first that is missing. A caller holding a binding can therefore use
 * every field without null checks. Both inflate overloads end in bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PaymentListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paymentListItem;

  @NonNull
  public final TextView paymentSubTitle;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final LinearLayout relLayout;

  private PaymentListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paymentListItem, @NonNull TextView paymentSubTitle,
      @NonNull TextView paymentTitle, @NonNull LinearLayout relLayout) {
    this.rootView = rootView;
    this.paymentListItem = paymentListItem;
    this.paymentSubTitle = paymentSubTitle;
    this.paymentTitle = paymentTitle;
    this.relLayout = relLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as paymentListItem, paymentSubTitle, then paymentTitle, and id is reassigned
    // before each one. The error therefore names the first absent view: a layout lacking both
    // titles reports paymentSubTitle and never checks paymentTitle.
    missingId: {
      id = R.id.paymentListItem;
      RecyclerView paymentListItem = ViewBindings.findChildViewById(rootView, R.id.paymentListItem);
      if (paymentListItem == null) {
        break missingId;
      }

      id = R.id.paymentSubTitle;
      TextView paymentSubTitle = ViewBindings.findChildViewById(rootView, R.id.paymentSubTitle);
      if (paymentSubTitle == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, R.id.paymentTitle);
      if (paymentTitle == null) {
        break missingId;
      }

      // relLayout needs no lookup because it is the root. relLayout and getRoot() hold the same
      // view, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout rel_layout = (LinearLayout) rootView;

      return new PaymentListItemsBinding((LinearLayout) rootView, paymentListItem, paymentSubTitle,
          paymentTitle, rel_layout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
