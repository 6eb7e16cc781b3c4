/*
 * Binds the redeem-result dialog layout: a LinearLayout root with a title, description, result
 * image, OK and copy text views, a voucher code and a CardView. inflate creates the layout and
 * hands the root to bind. bind resolves the seven child views by id in field order and, once all
 * are found, passes them with the root to the private constructor. The first view not found ends
 * the lookup and becomes a NullPointerException carrying its resource name, so no partly filled
 * binding is returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentRedeemResultDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView exchangeResultImage;

  @NonNull
  public final TextViewBrandon okButton;

  @NonNull
  public final TextViewBrandon resultDialogTitle;

  @NonNull
  public final TextViewBrandon voucherCode;

  @NonNull
  public final TextViewBrandon voucherCopy;

  @NonNull
  public final CardView voucherLayout;

  private FragmentRedeemResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon description, @NonNull ImageView exchangeResultImage,
      @NonNull TextViewBrandon okButton, @NonNull TextViewBrandon resultDialogTitle,
      @NonNull TextViewBrandon voucherCode, @NonNull TextViewBrandon voucherCopy,
      @NonNull CardView voucherLayout) {
    this.rootView = rootView;
    this.description = description;
    this.exchangeResultImage = exchangeResultImage;
    this.okButton = okButton;
    this.resultDialogTitle = resultDialogTitle;
    this.voucherCode = voucherCode;
    this.voucherCopy = voucherCopy;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done explicitly afterwards, so both inflate
    // paths reach bind with the same unattached-then-added root.
    View root = inflater.inflate(R.layout.fragment_redeem_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemResultDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups start with description; if both it and ok_button were missing, only description
    // would be named in the error.
    missingId: {
      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exchange_result_image;
      ImageView exchangeResultImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeResultImage == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextViewBrandon okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.result_dialog_title;
      TextViewBrandon resultDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultDialogTitle == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      TextViewBrandon voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_copy;
      TextViewBrandon voucherCopy = ViewBindings.findChildViewById(rootView, id);
      if (voucherCopy == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      // The lookup's result type is inferred from this declaration, so a view of another class
      // under voucher_layout fails here with ClassCastException rather than with the missing-view
      // error.
      CardView voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      return new FragmentRedeemResultDialogBinding((LinearLayout) rootView, description,
          exchangeResultImage, okButton, resultDialogTitle, voucherCode, voucherCopy, voucherLayout);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
