/*
 * Gives typed access to the views of the adapter_product_gwp layout, whose root is a CardView.
 * inflate builds the tree, and bind looks up the image, button, EllipsizeTextView, title and
 * TextViewBrandon children by ID, failing on the first absent one. Only when all five resolve does
 * bind build the holder. Two of the fields are custom view classes, so the layout must declare
 * exactly those classes for the typed assignments in bind to succeed.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AdapterProductGwpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final Button textBtn;

  @NonNull
  public final EllipsizeTextView textBtnGwp;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextViewBrandon tvCombination;

  /**
   * Takes the root separately from the children because getRoot must return it as a CardView.
   */
  private AdapterProductGwpBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView productIv, @NonNull Button textBtn,
      @NonNull EllipsizeTextView textBtnGwp, @NonNull TextView titleTv,
      @NonNull TextViewBrandon tvCombination) {
    this.rootView = rootView;
    this.productIv = productIv;
    this.textBtn = textBtn;
    this.textBtnGwp = textBtnGwp;
    this.titleTv = titleTv;
    this.tvCombination = tvCombination;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductGwpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductGwpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is always false so the returned view is the layout root;
    // attachToParent is honoured by addView below.
    View root = inflater.inflate(R.layout.adapter_product_gwp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductGwpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.text_btn;
      Button textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.text_btn_gwp;
      // The generic lookup is assigned to EllipsizeTextView, so a plain TextView under this ID
      // throws ClassCastException here instead of reaching the null check.
      EllipsizeTextView textBtnGwp = ViewBindings.findChildViewById(rootView, id);
      if (textBtnGwp == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvCombination;
      TextViewBrandon tvCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvCombination == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must be given the layout's CardView root.
      return new AdapterProductGwpBinding((CardView) rootView, productIv, textBtn, textBtnGwp,
          titleTv, tvCombination);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
