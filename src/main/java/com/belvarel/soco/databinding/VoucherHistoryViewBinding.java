/*
 * Binds the voucher_history_view layout to typed fields for its five child views and its
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind looks up each child
 * by ID in order and throws a NullPointerException naming the first one missing, so a returned
 * object always has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewBrandon redeemDate;

  @NonNull
  public final TextViewBrandon voucher;

  @NonNull
  public final ImageView voucherLogo;

  private VoucherHistoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView copyBtn,
      @NonNull View line, @NonNull TextViewBrandon redeemDate, @NonNull TextViewBrandon voucher,
      @NonNull ImageView voucherLogo) {
    // Fields are assigned once here and are final; only bind reaches this private constructor.
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.line = line;
    this.redeemDate = redeemDate;
    this.voucher = voucher;
    this.voucherLogo = voucherLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root is the inflated view itself;
    // the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If copyBtn is absent, the block is left with id at R.id.copyBtn and the message names
      // copyBtn. Each later lookup runs only after all earlier ones succeed.
      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so a view of any class with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.redeemDate;
      TextViewBrandon redeemDate = ViewBindings.findChildViewById(rootView, id);
      if (redeemDate == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextViewBrandon voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucherLogo;
      ImageView voucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (voucherLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException follows even though all children were found.
      return new VoucherHistoryViewBinding((ConstraintLayout) rootView, copyBtn, line, redeemDate,
          voucher, voucherLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
