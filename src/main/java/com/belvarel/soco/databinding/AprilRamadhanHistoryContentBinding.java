/*
 * Maps the april_ramadhan_history_content layout, a LinearLayout root, to fields for its voucher
 * texts, copy-code row, images, web view and card. Callers either inflate the layout, which ends
 * in bind, or call bind on an existing root. bind looks up all fifteen children in a fixed order,
 * and the first missing one makes it throw with that ID's resource name instead of returning a
 * binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Final fields only, all assigned once by the private constructor, which bind alone calls.
 */
public final class AprilRamadhanHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomVoucherLL;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final AppCompatImageView copyImageAmount;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final AppCompatImageView dottedView;

  /**
   * A WebView child; the binding only finds and holds it, and loading content is left to the
   * caller.
   */
  @NonNull
  public final WebView historytextWebView;

  @NonNull
  public final AppCompatImageView spImage;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherCodemsg;

  @NonNull
  public final TextView voucherDate;

  @NonNull
  public final TextView voucherDescriptionTv;

  /**
   * Uses the voucher_rl ID as the history activity binding does, but here that ID is a
   * ConstraintLayout, so each binding types it by its own layout.
   */
  @NonNull
  public final ConstraintLayout voucherRl;

  @NonNull
  public final TextView voucherTv;

  /**
   * The name also appears in the history activity binding; the two fields belong to separate
   * layouts and refer to different views.
   */
  @NonNull
  public final CardView voucherViewCardView;

  /**
   * Private constructor; bind passes it only views whose lookups already succeeded.
   */
  private AprilRamadhanHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomVoucherLL, @NonNull RelativeLayout codeCopy,
      @NonNull AppCompatImageView copyImageAmount, @NonNull TextView copyText,
      @NonNull AppCompatImageView dottedView, @NonNull WebView historytextWebView,
      @NonNull AppCompatImageView spImage, @NonNull LinearLayout timeView,
      @NonNull TextView voucherCode, @NonNull TextView voucherCodemsg,
      @NonNull TextView voucherDate, @NonNull TextView voucherDescriptionTv,
      @NonNull ConstraintLayout voucherRl, @NonNull TextView voucherTv,
      @NonNull CardView voucherViewCardView) {
    this.rootView = rootView;
    this.bottomVoucherLL = bottomVoucherLL;
    this.codeCopy = codeCopy;
    this.copyImageAmount = copyImageAmount;
    this.copyText = copyText;
    this.dottedView = dottedView;
    this.historytextWebView = historytextWebView;
    this.spImage = spImage;
    this.timeView = timeView;
    this.voucherCode = voucherCode;
    this.voucherCodemsg = voucherCodemsg;
    this.voucherDate = voucherDate;
    this.voucherDescriptionTv = voucherDescriptionTv;
    this.voucherRl = voucherRl;
    this.voucherTv = voucherTv;
    this.voucherViewCardView = voucherViewCardView;
  }

  /**
   * Gives the LinearLayout root that bind was given, for adding to a list item or other container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static AprilRamadhanHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static AprilRamadhanHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive the root's layout params; the false flag keeps the inflater
    // from attaching.
    View root = inflater.inflate(R.layout.april_ramadhan_history_content, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing, or ClassCastException if the root
   * is not a LinearLayout.
   */
  @NonNull
  public static AprilRamadhanHistoryContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break leaves id at the first failed lookup
    // in this order.
    missingId: {
      id = R.id.bottomVoucherLL;
      LinearLayout bottomVoucherLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomVoucherLL == null) {
        break missingId;
      }

      id = R.id.codeCopy;
      RelativeLayout codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.copyImageAmount;
      AppCompatImageView copyImageAmount = ViewBindings.findChildViewById(rootView, id);
      if (copyImageAmount == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.dottedView;
      AppCompatImageView dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      id = R.id.historytextWebView;
      WebView historytextWebView = ViewBindings.findChildViewById(rootView, id);
      if (historytextWebView == null) {
        break missingId;
      }

      id = R.id.spImage;
      AppCompatImageView spImage = ViewBindings.findChildViewById(rootView, id);
      if (spImage == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodemsg;
      TextView voucherCodemsg = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodemsg == null) {
        break missingId;
      }

      id = R.id.voucherDate;
      TextView voucherDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherDate == null) {
        break missingId;
      }

      id = R.id.voucherDescriptionTv;
      TextView voucherDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionTv == null) {
        break missingId;
      }

      // Example: if the lookups before this one pass but voucher_rl is absent, the exception
      // message ends with id/voucher_rl.
      id = R.id.voucher_rl;
      ConstraintLayout voucherRl = ViewBindings.findChildViewById(rootView, id);
      if (voucherRl == null) {
        break missingId;
      }

      id = R.id.voucherTv;
      TextView voucherTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherTv == null) {
        break missingId;
      }

      id = R.id.voucherViewCardView;
      CardView voucherViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherViewCardView == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so all fields of the new binding are
      // set.
      return new AprilRamadhanHistoryContentBinding((LinearLayout) rootView, bottomVoucherLL,
          codeCopy, copyImageAmount, copyText, dottedView, historytextWebView, spImage, timeView,
          voucherCode, voucherCodemsg, voucherDate, voucherDescriptionTv, voucherRl, voucherTv,
          voucherViewCardView);
    }
    // Converts the stored ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
