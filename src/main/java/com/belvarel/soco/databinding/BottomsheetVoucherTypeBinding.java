/*
 * Binds the voucher code entry bottom sheet layout, giving typed access to its button, edit text,
 * image views, progress bar and text views. inflate builds R.layout.bottomsheet_voucher_type and
 * passes the root to bind. bind finds each required child by id and throws a NullPointerException
 * naming the first one missing. The root ConstraintLayout is exposed twice, through getRoot and as
 * constraint1, because bind takes constraint1 from the root itself rather than from a lookup.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomsheetVoucherTypeBinding implements ViewBinding {
  /**
   * The root view given to bind; it is the same object as constraint1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeem;

  /**
   * Never looked up by id, so unlike the other fields it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final AppCompatEditText enterVoucherCodeEditText;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView invalidVoucherTextview;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatImageView rectangleImageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private BottomsheetVoucherTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRedeem, @NonNull ConstraintLayout constraint1,
      @NonNull AppCompatEditText enterVoucherCodeEditText, @NonNull AppCompatImageView imgClose,
      @NonNull TextView invalidVoucherTextview, @NonNull ProgressBar loader,
      @NonNull AppCompatImageView rectangleImageView, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.constraint1 = constraint1;
    this.enterVoucherCodeEditText = enterVoucherCodeEditText;
    this.imgClose = imgClose;
    this.invalidVoucherTextview = invalidVoucherTextview;
    this.loader = loader;
    this.rectangleImageView = rectangleImageView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetVoucherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetVoucherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's root view and not the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.bottomsheet_voucher_type, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetVoucherTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id holding that lookup's id, so the exception below names
    // the first missing view in this order.
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, so it needs no null check. A root of
      // another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.enterVoucherCodeEditText;
      AppCompatEditText enterVoucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterVoucherCodeEditText == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.invalidVoucherTextview;
      TextView invalidVoucherTextview = ViewBindings.findChildViewById(rootView, id);
      if (invalidVoucherTextview == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rectangleImageView;
      AppCompatImageView rectangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleImageView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // This root cast cannot fail, because the same cast already succeeded for constraint1.
      return new BottomsheetVoucherTypeBinding((ConstraintLayout) rootView, btnRedeem, constraint1,
          enterVoucherCodeEditText, imgClose, invalidVoucherTextview, loader, rectangleImageView,
          text1, text2);
    }
    // Only the eight looked-up ids can reach this point; the root's own id never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
