/*
 * Binds the views of the fragment_store_detail_bottom_sheet layout into final typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up ten required children in
 * order and throws a NullPointerException naming the first missing ID. Only when all ten are found
 * does the private constructor store the references, with the root cast to ConstraintLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class FragmentStoreDetailBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(). bind casts to ConstraintLayout only in its return
   * statement, so a wrong root type surfaces as ClassCastException only after all ten lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView directionBtn;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView storeAddressTv;

  @NonNull
  public final TextView storeDetailTv;

  @NonNull
  public final CardView storeImageCard;

  @NonNull
  public final AppCompatImageView storeImageIv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final View view;

  /**
   * Private, so only bind calls it, after null-checking each view. Five TextView parameters sit
   * close together, so a reordered argument would compile but attach the wrong text view to a
   * field.
   */
  private FragmentStoreDetailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull TextView directionBtn,
      @NonNull TextView distanceTv, @NonNull TextView storeAddressTv, @NonNull TextView storeDetailTv,
      @NonNull CardView storeImageCard, @NonNull AppCompatImageView storeImageIv,
      @NonNull TextView storeNameTv, @NonNull AppCompatTextView timeTv, @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.directionBtn = directionBtn;
    this.distanceTv = distanceTv;
    this.storeAddressTv = storeAddressTv;
    this.storeDetailTv = storeDetailTv;
    this.storeImageCard = storeImageCard;
    this.storeImageIv = storeImageIv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until the
    // caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root rather than parent. parent
    // must be non-null when attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_store_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike some bindings, no field here is taken from the root itself, so every field comes from a
   * lookup.
   */
  @NonNull
  public static FragmentStoreDetailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups stop at the first failure. For example, with both distanceTv and timeTv missing, the
    // message names distanceTv and timeTv is never searched for.
    missingId: {
      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.directionBtn;
      TextView directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.storeAddressTv;
      TextView storeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTv == null) {
        break missingId;
      }

      id = R.id.store_detail_tv;
      TextView storeDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailTv == null) {
        break missingId;
      }

      id = R.id.store_image_card;
      CardView storeImageCard = ViewBindings.findChildViewById(rootView, id);
      if (storeImageCard == null) {
        break missingId;
      }

      id = R.id.storeImageIv;
      AppCompatImageView storeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (storeImageIv == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentStoreDetailBottomSheetBinding((ConstraintLayout) rootView, closeIv,
          directionBtn, distanceTv, storeAddressTv, storeDetailTv, storeImageCard, storeImageIv,
          storeNameTv, timeTv, view);
    }
    // Reached only after a break, so id always holds the lookup that failed. getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
