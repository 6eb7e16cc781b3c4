/*
 * Binds the voucher_bottom_sheet layout: a LinearLayout root holding a banner card, a close icon,
 * a banner image, three text views and a WebView for terms. The two inflate overloads create the
 * tree and call bind. bind looks up the seven children by id in a fixed order and builds the
 * binding only if all are present. linearLayout is the root itself, not a separate child.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerCardLayout;

  @NonNull
  public final AppCompatImageView closeDetail;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Set from the root cast in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Found like the other children. If the layout gives this id to something other than a WebView,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WebView termAndCondition;

  @NonNull
  public final TextViewBrandon textTitleForDescription;

  @NonNull
  public final TextViewBrandon voucherName;

  @NonNull
  public final TextViewBrandon voucherOff;

  private VoucherBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerCardLayout, @NonNull AppCompatImageView closeDetail,
      @NonNull AppCompatImageView imgBanner, @NonNull LinearLayout linearLayout,
      @NonNull WebView termAndCondition, @NonNull TextViewBrandon textTitleForDescription,
      @NonNull TextViewBrandon voucherName, @NonNull TextViewBrandon voucherOff) {
    this.rootView = rootView;
    this.bannerCardLayout = bannerCardLayout;
    this.closeDetail = closeDetail;
    this.imgBanner = imgBanner;
    this.linearLayout = linearLayout;
    this.termAndCondition = termAndCondition;
    this.textTitleForDescription = textTitleForDescription;
    this.voucherName = voucherName;
    this.voucherOff = voucherOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent only shapes layout params. Passing
    // attachToParent as true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.voucher_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup leaves its id in id and jumps past the return to the throw below.
    // bannerCardLayout is checked first, so if it and voucherOff are both missing, only
    // bannerCardLayout is reported.
    missingId: {
      id = R.id.bannerCardLayout;
      CardView bannerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardLayout == null) {
        break missingId;
      }

      id = R.id.closeDetail;
      AppCompatImageView closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id. The cast happens only after the first three
      // children were found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.termAndCondition;
      WebView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.textTitleForDescription;
      TextViewBrandon textTitleForDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTitleForDescription == null) {
        break missingId;
      }

      id = R.id.voucherName;
      TextViewBrandon voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucherOff;
      TextViewBrandon voucherOff = ViewBindings.findChildViewById(rootView, id);
      if (voucherOff == null) {
        break missingId;
      }

      return new VoucherBottomSheetBinding((LinearLayout) rootView, bannerCardLayout, closeDetail,
          imgBanner, linearLayout, termAndCondition, textTitleForDescription, voucherName,
          voucherOff);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
