/*
 * Holds typed references to the views of the activity_points_and_promo layout so callers can reach
 * them without repeated id lookups. A caller gets an instance from either inflate method, or from
 * bind with a view inflated elsewhere. Both inflate paths end in bind, and bind is the only code
 * that calls the private constructor. bind looks up every required child by id in a fixed order,
 * then either returns a fully populated binding or throws naming the first id it could not find.
 * The error display section is held as its own nested binding, built from the view found under
 * includeErrorDisplay.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.vouchers_points.RedeemMySocoPointsContentLayout;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final,
 * so a binding never changes after bind builds it.
 */
public final class ActivityPointsAndPromoBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appliedVoucherView;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView imageBack;

  /**
   * Unlike the other fields this is a binding object, not a view; bind wraps the view found under
   * includeErrorDisplay in it, so that section's inner views are reached through this field.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextViewBrandon payPromoHeaderText;

  @NonNull
  public final LinearLayout payPromoLayout;

  @NonNull
  public final RecyclerView payPromoRecylerView;

  @NonNull
  public final AppCompatImageView paymentProcessingImage;

  @NonNull
  public final RelativeLayout recommendView;

  @NonNull
  public final RedeemMySocoPointsContentLayout redeemMySocoPointView;

  @NonNull
  public final LinearLayout toolBarView;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView tvEnterVoucherCode;

  @NonNull
  public final TextView tvRemoveVoucher;

  @NonNull
  public final View view;

  @NonNull
  public final View viewAboveHorizontal;

  @NonNull
  public final TextViewBrandon voucherHeaderText;

  @NonNull
  public final RecyclerView voucherRecylerView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only stores them.
   */
  private ActivityPointsAndPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appliedVoucherView, @NonNull LinearLayout applyLayout,
      @NonNull LinearLayout availableLayout, @NonNull Button btnApply,
      @NonNull ConstraintLayout emptyView, @NonNull AppCompatImageView imageBack,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay, @NonNull FrameLayout parentLayout,
      @NonNull NestedScrollView parentScrollView, @NonNull TextViewBrandon payPromoHeaderText,
      @NonNull LinearLayout payPromoLayout, @NonNull RecyclerView payPromoRecylerView,
      @NonNull AppCompatImageView paymentProcessingImage, @NonNull RelativeLayout recommendView,
      @NonNull RedeemMySocoPointsContentLayout redeemMySocoPointView,
      @NonNull LinearLayout toolBarView, @NonNull TextView tvDiscountText,
      @NonNull TextView tvEnterVoucherCode, @NonNull TextView tvRemoveVoucher,
      @NonNull View view, @NonNull View viewAboveHorizontal,
      @NonNull TextViewBrandon voucherHeaderText, @NonNull RecyclerView voucherRecylerView) {
    this.rootView = rootView;
    this.appliedVoucherView = appliedVoucherView;
    this.applyLayout = applyLayout;
    this.availableLayout = availableLayout;
    this.btnApply = btnApply;
    this.emptyView = emptyView;
    this.imageBack = imageBack;
    this.includeErrorDisplay = includeErrorDisplay;
    this.parentLayout = parentLayout;
    this.parentScrollView = parentScrollView;
    this.payPromoHeaderText = payPromoHeaderText;
    this.payPromoLayout = payPromoLayout;
    this.payPromoRecylerView = payPromoRecylerView;
    this.paymentProcessingImage = paymentProcessingImage;
    this.recommendView = recommendView;
    this.redeemMySocoPointView = redeemMySocoPointView;
    this.toolBarView = toolBarView;
    this.tvDiscountText = tvDiscountText;
    this.tvEnterVoucherCode = tvEnterVoucherCode;
    this.tvRemoveVoucher = tvRemoveVoucher;
    this.view = view;
    this.viewAboveHorizontal = viewAboveHorizontal;
    this.voucherHeaderText = voucherHeaderText;
    this.voucherRecylerView = voucherRecylerView;
  }

  /**
   * Returns the same root view bind was given, typed as ConstraintLayout through a covariant
   * override of ViewBinding's getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no LayoutParams for the root from its
   * layout_ attributes until the root is added to some container.
   */
  @NonNull
  public static ActivityPointsAndPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsAndPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // instead of the inflated root when it attaches, and bind needs the root; the parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_points_and_promo, parent, false);
    // Attaching by hand after inflating gives the same hierarchy as inflating into the parent,
    // while root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The type of each view comes from the declared type of its local variable, so an id bound to a
   * view of another class fails with ClassCastException rather than with the missing-view error
   * below.
   */
  @NonNull
  public static ActivityPointsAndPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A labeled block instead of nested ifs: every failed check breaks out to the throw after the
    // block, and only the path where all twenty-three lookups succeed reaches the return inside
    // it.
    missingId: {
      id = R.id.appliedVoucherView;
      ConstraintLayout appliedVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (appliedVoucherView == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss: if applyLayout and btnApply were
      // both absent, id would still hold R.id.applyLayout when the block is left, so only that id
      // is reported.
      id = R.id.applyLayout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The field name imageBack differs from the resource id image_back; a failure here is
      // reported under image_back, the name used in the layout.
      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Looked up as a plain View because only its id matters at this step; the nested binding is
      // built from it right after the null check, so FragmentErrorDisplayBinding.bind is never
      // handed null.
      id = R.id.includeErrorDisplay;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.parentLayout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.payPromoHeaderText;
      TextViewBrandon payPromoHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (payPromoHeaderText == null) {
        break missingId;
      }

      id = R.id.payPromoLayout;
      LinearLayout payPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (payPromoLayout == null) {
        break missingId;
      }

      id = R.id.payPromoRecylerView;
      RecyclerView payPromoRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (payPromoRecylerView == null) {
        break missingId;
      }

      id = R.id.paymentProcessingImage;
      AppCompatImageView paymentProcessingImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessingImage == null) {
        break missingId;
      }

      id = R.id.recommendView;
      RelativeLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.redeemMySocoPointView;
      RedeemMySocoPointsContentLayout redeemMySocoPointView = ViewBindings.findChildViewById(rootView, id);
      if (redeemMySocoPointView == null) {
        break missingId;
      }

      id = R.id.toolBarView;
      LinearLayout toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      id = R.id.tvDiscountText;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tvEnterVoucherCode;
      TextView tvEnterVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvRemoveVoucher;
      TextView tvRemoveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveVoucher == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_above_horizontal;
      View viewAboveHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveHorizontal == null) {
        break missingId;
      }

      id = R.id.voucherHeaderText;
      TextViewBrandon voucherHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeaderText == null) {
        break missingId;
      }

      id = R.id.voucherRecylerView;
      RecyclerView voucherRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecylerView == null) {
        break missingId;
      }

      // Reaching this line means every local above is non-null, which is what lets each field
      // carry @NonNull; the cast assumes the layout's root is a ConstraintLayout.
      return new ActivityPointsAndPromoBinding((ConstraintLayout) rootView, appliedVoucherView,
          applyLayout, availableLayout, btnApply, emptyView, imageBack, binding_includeErrorDisplay,
          parentLayout, parentScrollView, payPromoHeaderText, payPromoLayout, payPromoRecylerView,
          paymentProcessingImage, recommendView, redeemMySocoPointView, toolBarView, tvDiscountText,
          tvEnterVoucherCode, tvRemoveVoucher, view, viewAboveHorizontal, voucherHeaderText,
          voucherRecylerView);
    }
    // id still holds the value whose lookup failed, so getResourceName yields its full name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
