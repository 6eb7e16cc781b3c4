/*
 * Gives typed access to the views of voucher_view, whose root must be a CardView. inflate creates
 * the tree, optionally adds it to a parent, and hands the root to bind. bind resolves six required
 * children by id, throwing with the name of the first one missing, then casts the root for both
 * rootView and voucherMainLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon description;

  /**
   * Found by searching below the root, so it is a separate card nested inside the root card, not
   * the root itself.
   */
  @NonNull
  public final CardView dummy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextViewBrandon nameAndTime;

  @NonNull
  public final TextViewBrandon tag;

  @NonNull
  public final ImageView voucherImage;

  /**
   * Not an id lookup: bind stores the root here, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final CardView voucherMainLayout;

  private VoucherViewBinding(@NonNull CardView rootView, @NonNull TextViewBrandon description,
      @NonNull CardView dummy, @NonNull ImageView logo, @NonNull TextViewBrandon nameAndTime,
      @NonNull TextViewBrandon tag, @NonNull ImageView voucherImage,
      @NonNull CardView voucherMainLayout) {
    this.rootView = rootView;
    this.description = description;
    this.dummy = dummy;
    this.logo = logo;
    this.nameAndTime = nameAndTime;
    this.tag = tag;
    this.voucherImage = voucherImage;
    this.voucherMainLayout = voucherMainLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, is returned and bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and id is set before each one, so a break reports the
    // first missing view. For example, with description, dummy and logo present but nameAndTime
    // absent, the message names nameAndTime.
    missingId: {
      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dummy;
      CardView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nameAndTime;
      TextViewBrandon nameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (nameAndTime == null) {
        break missingId;
      }

      id = R.id.tag;
      TextViewBrandon tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type throws
      // ClassCastException here instead of the missing-view exception.
      CardView voucherMainLayout = (CardView) rootView;

      return new VoucherViewBinding((CardView) rootView, description, dummy, logo, nameAndTime, tag,
          voucherImage, voucherMainLayout);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
