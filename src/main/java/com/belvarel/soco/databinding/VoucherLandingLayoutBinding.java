/*
 * Binds the voucher_landing_layout layout, whose root is a LinearLayout, to typed fields. As in
 * the other bindings, inflate leads to bind, which resolves each child by ID and throws a
 * NullPointerException naming the first absent one. voucherLayout is not looked up; it is set to
 * the root itself, so that field and getRoot return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherLandingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextViewBrandon voucherCode;

  @NonNull
  public final TextViewBrandon voucherCopy;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final AppCompatImageView voucherLayoutImage;

  private VoucherLandingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout codeLayout, @NonNull TextViewBrandon voucherCode,
      @NonNull TextViewBrandon voucherCopy, @NonNull LinearLayout voucherLayout,
      @NonNull AppCompatImageView voucherLayoutImage) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.voucherCode = voucherCode;
    this.voucherCopy = voucherCopy;
    this.voucherLayout = voucherLayout;
    this.voucherLayoutImage = voucherLayoutImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the LinearLayout root itself rather than the
    // parent; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.voucher_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLandingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID the layout must contain is code_layout, with an underscore, even though the field
      // is named codeLayout.
      id = R.id.code_layout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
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

      // The root view itself is the voucher layout
      LinearLayout voucherLayout = (LinearLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException before voucherLayoutImage is checked. Because the
      // root needs no lookup, id moves straight from R.id.voucherCopy to this ID.
      id = R.id.voucherLayoutImage;
      AppCompatImageView voucherLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayoutImage == null) {
        break missingId;
      }

      return new VoucherLandingLayoutBinding((LinearLayout) rootView, codeLayout, voucherCode,
          voucherCopy, voucherLayout, voucherLayoutImage);
    }
    // Example: if voucherCopy is missing, id holds R.id.voucherCopy, and the message ends with its
    // full name in package:id/voucherCopy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
