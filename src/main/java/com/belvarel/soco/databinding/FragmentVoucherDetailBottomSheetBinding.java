/*
 * Binds the voucher detail bottom sheet layout, whose root is a LinearLayout, to thirteen typed
 * view fields. inflate builds the layout and hands its root to bind, which looks up each view
 * below the root in a fixed order. Only when all are found does bind call the private constructor,
 * so every public field of a returned binding is set. The first id that cannot be found ends the
 * lookups, and bind throws a NullPointerException naming that id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentVoucherDetailBottomSheetBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reached through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeComponent;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final AppCompatImageView copyImageAmount;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final WebView promoDetailData;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoMainLayout;

  @NonNull
  public final TextViewBrandon promoText;

  @NonNull
  public final TextViewBrandon promoValue;

  @NonNull
  public final TextViewBrandon termCondition;

  @NonNull
  public final TextViewBrandon titleVoucher;

  @NonNull
  public final RelativeLayout vouherCodeLayout;

  @NonNull
  public final TextView vouherText;

  /**
   * Private, so bind is the only source of instances and runs it only after all thirteen lookups
   * pass.
   */
  private FragmentVoucherDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeComponent, @NonNull RelativeLayout codeCopy,
      @NonNull AppCompatImageView copyImageAmount, @NonNull TextViewBrandon copyText,
      @NonNull WebView promoDetailData, @NonNull ImageView promoImage,
      @NonNull RelativeLayout promoMainLayout, @NonNull TextViewBrandon promoText,
      @NonNull TextViewBrandon promoValue, @NonNull TextViewBrandon termCondition,
      @NonNull TextViewBrandon titleVoucher, @NonNull RelativeLayout vouherCodeLayout,
      @NonNull TextView vouherText) {
    this.rootView = rootView;
    this.closeComponent = closeComponent;
    this.codeCopy = codeCopy;
    this.copyImageAmount = copyImageAmount;
    this.copyText = copyText;
    this.promoDetailData = promoDetailData;
    this.promoImage = promoImage;
    this.promoMainLayout = promoMainLayout;
    this.promoText = promoText;
    this.promoValue = promoValue;
    this.termCondition = termCondition;
    this.titleVoucher = titleVoucher;
    this.vouherCodeLayout = vouherCodeLayout;
    this.vouherText = vouherText;
  }

  /**
   * The LinearLayout return type spares callers a cast when they need the root's own type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element are dropped; the
   * three-argument form keeps them when a container is known.
   */
  @NonNull
  public static FragmentVoucherDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the add happens below, before
    // bind checks the views; a failing bind therefore leaves the root already added to parent.
    View root = inflater.inflate(R.layout.fragment_voucher_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break it names the view that was missing; the order
    // here decides which id is reported when several are absent.
    missingId: {
      id = R.id.close_component;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // the check below turns into a break.
      ImageView closeComponent = ViewBindings.findChildViewById(rootView, id);
      if (closeComponent == null) {
        break missingId;
      }

      id = R.id.code_copy;
      RelativeLayout codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.copyImageAmount;
      // A view with this id but of another class fails with a ClassCastException on assignment,
      // not with the missing-view exception.
      AppCompatImageView copyImageAmount = ViewBindings.findChildViewById(rootView, id);
      if (copyImageAmount == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextViewBrandon copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.promoDetailData;
      WebView promoDetailData = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailData == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoMainLayout;
      RelativeLayout promoMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoMainLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextViewBrandon promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promoValue;
      TextViewBrandon promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.termCondition;
      TextViewBrandon termCondition = ViewBindings.findChildViewById(rootView, id);
      if (termCondition == null) {
        break missingId;
      }

      id = R.id.title_voucher;
      TextViewBrandon titleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (titleVoucher == null) {
        break missingId;
      }

      id = R.id.vouherCodeLayout;
      RelativeLayout vouherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouherCodeLayout == null) {
        break missingId;
      }

      id = R.id.vouherText;
      TextView vouherText = ViewBindings.findChildViewById(rootView, id);
      if (vouherText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here after all lookups pass.
      return new FragmentVoucherDetailBottomSheetBinding((LinearLayout) rootView, closeComponent,
          codeCopy, copyImageAmount, copyText, promoDetailData, promoImage, promoMainLayout,
          promoText, promoValue, termCondition, titleVoucher, vouherCodeLayout, vouherText);
    }
    // For example, a layout without vouherText passes every earlier check and ends here with a
    // message naming id/vouherText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
