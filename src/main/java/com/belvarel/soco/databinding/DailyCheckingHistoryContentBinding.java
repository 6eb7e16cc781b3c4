/*
 * Binds the daily_checking_history_content layout: a LinearLayout root with fourteen required
 * child views, including text fields, images, a WebView, nested LinearLayouts, a ConstraintLayout
 * and a CardView. inflate builds the view tree and hands it to bind, and bind can also be used on
 * a tree inflated elsewhere. bind looks each child up by id in a fixed order and builds the
 * binding only once all fourteen are found, so no field is ever null. The field linearLayout is
 * the root itself rather than a looked-up child.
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

public final class DailyCheckingHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomVoucherLL;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final AppCompatImageView dottedView;

  @NonNull
  public final WebView historytextWebView;

  @NonNull
  public final LinearLayout linearLayout;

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

  @NonNull
  public final ConstraintLayout voucherRl;

  @NonNull
  public final TextView voucherTv;

  @NonNull
  public final CardView voucherViewCardView;

  private DailyCheckingHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomVoucherLL, @NonNull RelativeLayout codeCopy,
      @NonNull TextView copyText, @NonNull AppCompatImageView dottedView,
      @NonNull WebView historytextWebView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView spImage, @NonNull LinearLayout timeView,
      @NonNull TextView voucherCode, @NonNull TextView voucherCodemsg,
      @NonNull TextView voucherDate, @NonNull TextView voucherDescriptionTv,
      @NonNull ConstraintLayout voucherRl, @NonNull TextView voucherTv,
      @NonNull CardView voucherViewCardView) {
    this.rootView = rootView;
    this.bottomVoucherLL = bottomVoucherLL;
    this.codeCopy = codeCopy;
    this.copyText = copyText;
    this.dottedView = dottedView;
    this.historytextWebView = historytextWebView;
    this.linearLayout = linearLayout;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckingHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree comes back detached, and the root's layout_
    // attributes are not applied because there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckingHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is left to addView so that layout params still
    // come from parent, while bind always gets the inflated root; an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.daily_checking_history_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckingHistoryContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Fourteen lookups follow in field order. The first whose findChildViewById result is null
      // ends the block and leaves id at that view's id.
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

      // The same id name also appears in the popup voucher binding, but each lookup searches only
      // under its own rootView, so the two do not interfere.
      id = R.id.historytextWebView;
      WebView historytextWebView = ViewBindings.findChildViewById(rootView, id);
      if (historytextWebView == null) {
        break missingId;
      }

      // linearLayout takes the root directly, between the WebView and spImage lookups. As the root
      // it cannot be missing, but a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout linearLayout = (LinearLayout) rootView;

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

      // The view with this id must be a ConstraintLayout; a view of another type makes the
      // assignment throw ClassCastException rather than break.
      id = R.id.voucherRl;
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

      // rootView is cast again for the root field, so linearLayout and getRoot return the same
      // object.
      return new DailyCheckingHistoryContentBinding((LinearLayout) rootView, bottomVoucherLL,
          codeCopy, copyText, dottedView, historytextWebView, linearLayout, spImage, timeView,
          voucherCode, voucherCodemsg, voucherDate, voucherDescriptionTv, voucherRl, voucherTv,
          voucherViewCardView);
    }
    // Reached only through a break. id then holds the missing view's id, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
