/*
 * Binds the payment list layout, whose root is a CoordinatorLayout, to named fields: a close icon,
 * a loader, a header text, a recycler, a plain view and a voucher alert card. Callers either
 * inflate the layout resource, which then calls bind, or call bind on a tree that already exists.
 * bind resolves the six children in a fixed order and throws on the first absent id, so a partly
 * filled binding is never built.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class FragmentPaymentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ErrorView loader;

  @NonNull
  public final TextView paymentHeaderTv;

  @NonNull
  public final RecyclerView paymentRecycler;

  /**
   * Declared as a plain View, so a widget of any class under this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CardView voucherRemoveAlertCard;

  private FragmentPaymentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull ErrorView loader,
      @NonNull TextView paymentHeaderTv, @NonNull RecyclerView paymentRecycler,
      @NonNull View view, @NonNull CardView voucherRemoveAlertCard) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.loader = loader;
    this.paymentHeaderTv = paymentHeaderTv;
    this.paymentRecycler = paymentRecycler;
    this.view = view;
    this.voucherRemoveAlertCard = voucherRemoveAlertCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done manually afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in the order listed. The first null result leaves id set to that view;
    // for example, it holds R.id.payment_recycler if the recycler is the first one absent.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.loader;
      ErrorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.payment_header_tv;
      TextView paymentHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTv == null) {
        break missingId;
      }

      id = R.id.payment_recycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.voucher_remove_alert_card;
      // The result is assigned to a CardView variable, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view message.
      CardView voucherRemoveAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemoveAlertCard == null) {
        break missingId;
      }

      return new FragmentPaymentListBinding((CoordinatorLayout) rootView, closeIv, loader,
          paymentHeaderTv, paymentRecycler, view, voucherRemoveAlertCard);
    }
    // Reached only through a break, so id here always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
