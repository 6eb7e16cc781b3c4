/*
 * Gives typed access to the item_beauty_voucher layout, whose root is a CardView. inflate builds
 * the tree from the layout resource and passes its root to bind. bind resolves fourteen child ids
 * in a fixed order and stops at the first that is absent, throwing a NullPointerException that
 * names it. cardMain is not looked up: it is the root itself, so cardMain and getRoot() return the
 * same CardView. The finished holder keeps all fifteen public view references plus the root in
 * fields that never change.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewPrice;

public final class ItemBeautyVoucherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind assigns the cast root here and does not search for a child.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final View disableView;

  @NonNull
  public final AppCompatImageView imageLevel;

  /**
   * Found below the root by id, unlike cardMain, which is the root card itself.
   */
  @NonNull
  public final CardView imgLay;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linearPoints;

  @NonNull
  public final AppCompatImageView spImage;

  @NonNull
  public final EllipsizeTextView textEarnToRedeem;

  @NonNull
  public final TextView textPill1;

  @NonNull
  public final TextView textSocoPoints;

  /**
   * TextViewPrice is a project view type. The typed lookup in bind requires the view with this id
   * to be of that class.
   */
  @NonNull
  public final TextViewPrice textSocoPointsStrike;

  @NonNull
  public final ConstraintLayout textSocoPointsStrikeLL;

  @NonNull
  public final TextView tvVoucherDiscount;

  @NonNull
  public final TextView tvVoucherMinCase;

  @NonNull
  public final TextView tvVoucherName;

  private ItemBeautyVoucherBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull View disableView, @NonNull AppCompatImageView imageLevel, @NonNull CardView imgLay,
      @NonNull ImageView ivImg, @NonNull LinearLayout linearPoints,
      @NonNull AppCompatImageView spImage, @NonNull EllipsizeTextView textEarnToRedeem,
      @NonNull TextView textPill1, @NonNull TextView textSocoPoints,
      @NonNull TextViewPrice textSocoPointsStrike,
      @NonNull ConstraintLayout textSocoPointsStrikeLL, @NonNull TextView tvVoucherDiscount,
      @NonNull TextView tvVoucherMinCase, @NonNull TextView tvVoucherName) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.disableView = disableView;
    this.imageLevel = imageLevel;
    this.imgLay = imgLay;
    this.ivImg = ivImg;
    this.linearPoints = linearPoints;
    this.spImage = spImage;
    this.textEarnToRedeem = textEarnToRedeem;
    this.textPill1 = textPill1;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsStrike = textSocoPointsStrike;
    this.textSocoPointsStrikeLL = textSocoPointsStrikeLL;
    this.tvVoucherDiscount = tvVoucherDiscount;
    this.tvVoucherMinCase = tvVoucherMinCase;
    this.tvVoucherName = tvVoucherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root card is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root, not the parent. That
    // keeps the cast to CardView in bind valid even when the view is attached below.
    View root = inflater.inflate(R.layout.item_beauty_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyVoucherBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-id check. The same reference is cast again when the
      // holder is built.
      CardView cardMain = (CardView) rootView;

      // Lookups run in this order. If disable_view and tv_voucher_name were both absent, only
      // disable_view would be reported, because the block exits at the first null.
      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.image_level;
      AppCompatImageView imageLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageLevel == null) {
        break missingId;
      }

      id = R.id.imgLay;
      CardView imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The lookup uses the generated resource id, so it follows any renumbering of resources.
      id = R.id.linear_points;
      LinearLayout linearPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearPoints == null) {
        break missingId;
      }

      id = R.id.spImage;
      AppCompatImageView spImage = ViewBindings.findChildViewById(rootView, id);
      if (spImage == null) {
        break missingId;
      }

      id = R.id.text_earn_to_redeem;
      EllipsizeTextView textEarnToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (textEarnToRedeem == null) {
        break missingId;
      }

      id = R.id.text_pill_1;
      TextView textPill1 = ViewBindings.findChildViewById(rootView, id);
      if (textPill1 == null) {
        break missingId;
      }

      // A generated resource id, like the one above. If the layout lacks this view, bind reports it
      // as missing.
      id = R.id.text_soco_points;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to TextViewPrice at this assignment. A
      // view with this id of another class fails with ClassCastException instead of reaching the
      // missing-id path.
      id = R.id.text_soco_points_strike;
      TextViewPrice textSocoPointsStrike = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsStrike == null) {
        break missingId;
      }

      // The id spelling mixes snake_case with a trailing "LL". A missing view is reported under
      // exactly that entry name.
      id = R.id.text_soco_points_strikeLL;
      ConstraintLayout textSocoPointsStrikeLL = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsStrikeLL == null) {
        break missingId;
      }

      id = R.id.tv_voucher_discount;
      TextView tvVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_min_case;
      TextView tvVoucherMinCase = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMinCase == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      // Reaching this return means every one of the fourteen lookups returned non-null, so none of
      // the @NonNull fields gets a null value.
      return new ItemBeautyVoucherBinding((CardView) rootView, cardMain, disableView, imageLevel,
          imgLay, ivImg, linearPoints, spImage, textEarnToRedeem, textPill1, textSocoPoints,
          textSocoPointsStrike, textSocoPointsStrikeLL, tvVoucherDiscount, tvVoucherMinCase,
          tvVoucherName);
    }
    // id still holds the value from the failed lookup. For example, if only tv_voucher_name is
    // absent, id is R.id.tv_voucher_name, and getResourceName turns it into the
    // package:id/tv_voucher_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
