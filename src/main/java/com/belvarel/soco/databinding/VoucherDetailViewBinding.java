/*
 * Holds typed references to the views of the voucher_detail_view layout, so callers can reach them
 * without looking each one up again. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind resolves the twenty-two child views by resource
 * ID in a fixed order and throws on the first one that is absent, so a returned instance always
 * has every field set. The instance holds no other state, and its fields never change after
 * construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every view field is public and final and is filled only through the private constructor, which
 * only bind calls, so callers read the fields directly.
 */
public final class VoucherDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon applyText;

  @NonNull
  public final LinearLayout bagLayout;

  @NonNull
  public final TextViewBrandon berlaku;

  @NonNull
  public final FrameLayout changeLayout;

  @NonNull
  public final TextViewBrandon checkoutPage;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final TextViewBrandon discount;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextViewBrandon minimumTransaction;

  @NonNull
  public final LinearLayout partnerLayout;

  @NonNull
  public final TextViewBrandon partnerPoints;

  @NonNull
  public final RootTitleRecycler redeemHistory;

  @NonNull
  public final TextViewBrandon redeemVoucher;

  @NonNull
  public final LinearLayout sociollaLayout;

  @NonNull
  public final TextViewBrandon timeUpdateVoucher;

  @NonNull
  public final TextViewBrandon tnc;

  @NonNull
  public final TextViewBrandon tncLabel;

  @NonNull
  public final TextViewBrandon voucherCode;

  @NonNull
  public final TextViewBrandon voucherCopy;

  @NonNull
  public final CardView voucherLayout;

  @NonNull
  public final ImageView voucherTypeImage;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores them.
   */
  private VoucherDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon applyText, @NonNull LinearLayout bagLayout,
      @NonNull TextViewBrandon berlaku, @NonNull FrameLayout changeLayout,
      @NonNull TextViewBrandon checkoutPage, @NonNull TextViewBrandon description,
      @NonNull TextViewBrandon discount, @NonNull View line, @NonNull View line2,
      @NonNull TextViewBrandon minimumTransaction, @NonNull LinearLayout partnerLayout,
      @NonNull TextViewBrandon partnerPoints, @NonNull RootTitleRecycler redeemHistory,
      @NonNull TextViewBrandon redeemVoucher, @NonNull LinearLayout sociollaLayout,
      @NonNull TextViewBrandon timeUpdateVoucher, @NonNull TextViewBrandon tnc,
      @NonNull TextViewBrandon tncLabel, @NonNull TextViewBrandon voucherCode,
      @NonNull TextViewBrandon voucherCopy, @NonNull CardView voucherLayout,
      @NonNull ImageView voucherTypeImage) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.bagLayout = bagLayout;
    this.berlaku = berlaku;
    this.changeLayout = changeLayout;
    this.checkoutPage = checkoutPage;
    this.description = description;
    this.discount = discount;
    this.line = line;
    this.line2 = line2;
    this.minimumTransaction = minimumTransaction;
    this.partnerLayout = partnerLayout;
    this.partnerPoints = partnerPoints;
    this.redeemHistory = redeemHistory;
    this.redeemVoucher = redeemVoucher;
    this.sociollaLayout = sociollaLayout;
    this.timeUpdateVoucher = timeUpdateVoucher;
    this.tnc = tnc;
    this.tncLabel = tncLabel;
    this.voucherCode = voucherCode;
    this.voucherCopy = voucherCopy;
    this.voucherLayout = voucherLayout;
    this.voucherTypeImage = voucherTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast made
    // there.
    return rootView;
  }

  @NonNull
  public static VoucherDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing the parent still
    // lets the inflater build layout params for the root. The returned view stays the inflated
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.voucher_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailViewBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, and every break follows such a step, so after the block
    // is left id names exactly the view that was not found.
    int id;
    // The labeled block gives one exit path. Any failed lookup jumps past the return to the error
    // code below, while a run where every view is found returns from inside the block.
    missingId: {
      id = R.id.applyText;
      // The result is typed by the variable it is assigned to, so a view of another class under
      // this ID fails with ClassCastException rather than producing null.
      TextViewBrandon applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.bagLayout;
      LinearLayout bagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagLayout == null) {
        break missingId;
      }

      id = R.id.berlaku;
      TextViewBrandon berlaku = ViewBindings.findChildViewById(rootView, id);
      if (berlaku == null) {
        break missingId;
      }

      id = R.id.changeLayout;
      FrameLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      // The ID that must exist in the layout is checkout_page, with an underscore, even though the
      // field is named checkoutPage.
      id = R.id.checkout_page;
      TextViewBrandon checkoutPage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPage == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextViewBrandon discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line2 are typed as plain View, so a view of any class under these IDs satisfies
      // the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.minimumTransaction;
      TextViewBrandon minimumTransaction = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransaction == null) {
        break missingId;
      }

      id = R.id.partnerLayout;
      LinearLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.partnerPoints;
      TextViewBrandon partnerPoints = ViewBindings.findChildViewById(rootView, id);
      if (partnerPoints == null) {
        break missingId;
      }

      id = R.id.redeemHistory;
      RootTitleRecycler redeemHistory = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistory == null) {
        break missingId;
      }

      id = R.id.redeemVoucher;
      TextViewBrandon redeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucher == null) {
        break missingId;
      }

      id = R.id.sociollaLayout;
      LinearLayout sociollaLayout = ViewBindings.findChildViewById(rootView, id);
      if (sociollaLayout == null) {
        break missingId;
      }

      id = R.id.timeUpdateVoucher;
      TextViewBrandon timeUpdateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (timeUpdateVoucher == null) {
        break missingId;
      }

      id = R.id.tnc;
      TextViewBrandon tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      id = R.id.tncLabel;
      TextViewBrandon tncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tncLabel == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextViewBrandon voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCopy;
      TextViewBrandon voucherCopy = ViewBindings.findChildViewById(rootView, id);
      if (voucherCopy == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      CardView voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucherTypeImage;
      ImageView voucherTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherTypeImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. It runs only after
      // every child lookup has succeeded, so a wrong root type shows up here as a
      // ClassCastException.
      return new VoucherDetailViewBinding((ConstraintLayout) rootView, applyText, bagLayout,
          berlaku, changeLayout, checkoutPage, description, discount, line, line2,
          minimumTransaction, partnerLayout, partnerPoints, redeemHistory, redeemVoucher,
          sociollaLayout, timeUpdateVoucher, tnc, tncLabel, voucherCode, voucherCopy, voucherLayout,
          voucherTypeImage);
    }
    // Example: if bagLayout is absent, the applyText lookup passes and id is left at
    // R.id.bagLayout. getResourceName then gives the full name in package:id/bagLayout form, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later IDs are never checked. One failure
    // therefore names one view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
