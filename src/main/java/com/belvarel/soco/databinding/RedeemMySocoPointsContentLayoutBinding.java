/*
 * Exposes the ten child views of the points-redemption content layout as typed fields on a
 * ConstraintLayout root. Both inflate overloads create the view and pass it to bind. bind resolves
 * every field by child lookup in declaration order and stops at the first absent view, throwing
 * with its resource name. None of the ten is the root, which is stored only as rootView and
 * returned by getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class RedeemMySocoPointsContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSocoPoints;

  @NonNull
  public final RelativeLayout bgOvalPinkView;

  @NonNull
  public final AppCompatImageView bulbImageView;

  @NonNull
  public final LinearLayout cancelRedeemLinearLayout;

  @NonNull
  public final TextView combinedSocoPointsTextview;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView selectNominalTextView;

  @NonNull
  public final TextView socoPointTextview;

  @NonNull
  public final TextView spannableAddedRedeemPoint;

  @NonNull
  public final TextView toShowSnackBarView;

  /**
   * Argument order must match the return at the end of bind; seven arguments share the TextView
   * type, so swapping two would compile yet point fields at the wrong views.
   */
  private RedeemMySocoPointsContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSocoPoints, @NonNull RelativeLayout bgOvalPinkView,
      @NonNull AppCompatImageView bulbImageView, @NonNull LinearLayout cancelRedeemLinearLayout,
      @NonNull TextView combinedSocoPointsTextview, @NonNull TextView errorMessageTextView,
      @NonNull TextView selectNominalTextView, @NonNull TextView socoPointTextview,
      @NonNull TextView spannableAddedRedeemPoint, @NonNull TextView toShowSnackBarView) {
    this.rootView = rootView;
    this.availableSocoPoints = availableSocoPoints;
    this.bgOvalPinkView = bgOvalPinkView;
    this.bulbImageView = bulbImageView;
    this.cancelRedeemLinearLayout = cancelRedeemLinearLayout;
    this.combinedSocoPointsTextview = combinedSocoPointsTextview;
    this.errorMessageTextView = errorMessageTextView;
    this.selectNominalTextView = selectNominalTextView;
    this.socoPointTextview = socoPointTextview;
    this.spannableAddedRedeemPoint = spannableAddedRedeemPoint;
    this.toShowSnackBarView = toShowSnackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemMySocoPointsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemMySocoPointsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only when asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.redeem_my_soco_points_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemMySocoPointsContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential lookups; if only errorMessageTextView is absent, the first five succeed, the
    // block exits at the sixth, and the message names R.id.errorMessageTextView.
    missingId: {
      id = R.id.availableSocoPoints;
      TextView availableSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (availableSocoPoints == null) {
        break missingId;
      }

      id = R.id.bgOvalPinkView;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this ID that is not a RelativeLayout fails with ClassCastException, not the missing-ID
      // error.
      RelativeLayout bgOvalPinkView = ViewBindings.findChildViewById(rootView, id);
      if (bgOvalPinkView == null) {
        break missingId;
      }

      id = R.id.bulbImageView;
      AppCompatImageView bulbImageView = ViewBindings.findChildViewById(rootView, id);
      if (bulbImageView == null) {
        break missingId;
      }

      id = R.id.cancelRedeemLinearLayout;
      LinearLayout cancelRedeemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelRedeemLinearLayout == null) {
        break missingId;
      }

      id = R.id.combinedSocoPointsTextview;
      TextView combinedSocoPointsTextview = ViewBindings.findChildViewById(rootView, id);
      if (combinedSocoPointsTextview == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.selectNominalTextView;
      TextView selectNominalTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectNominalTextView == null) {
        break missingId;
      }

      id = R.id.socoPointTextview;
      TextView socoPointTextview = ViewBindings.findChildViewById(rootView, id);
      if (socoPointTextview == null) {
        break missingId;
      }

      id = R.id.spannableAddedRedeemPoint;
      TextView spannableAddedRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (spannableAddedRedeemPoint == null) {
        break missingId;
      }

      id = R.id.toShowSnackBarView;
      TextView toShowSnackBarView = ViewBindings.findChildViewById(rootView, id);
      if (toShowSnackBarView == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a wrong root type surfaces
      // here and never in the missing-ID path.
      return new RedeemMySocoPointsContentLayoutBinding((ConstraintLayout) rootView,
          availableSocoPoints, bgOvalPinkView, bulbImageView, cancelRedeemLinearLayout,
          combinedSocoPointsTextview, errorMessageTextView, selectNominalTextView, socoPointTextview,
          spannableAddedRedeemPoint, toShowSnackBarView);
    }
    // Only reachable by break, so id is always one of the ten IDs looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
