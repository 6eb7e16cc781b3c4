/*
 * Maps the views of one inflated layout, whose root is a FrameLayout, onto typed final fields so
 * callers reach them without calling findViewById. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up all seventeen required child ids
 * under that root, and only after every lookup succeeds does it call the private constructor. A
 * missing id stops bind with a NullPointerException naming that id, so any binding object that
 * exists has every field filled. The class holds no state beyond these view references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

/**
 * <p>This class implements a {@link ViewBinding} object for an XML layout resource.
 * It provides direct access to all child views inside that resource with the
 * correct view type.</p>
 */
public final class ActivityIndomaretWaitingScreenBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor to the view object found in the tree, so
   * changing it through the field changes what that layout shows.
   */
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final TextView checkOrderStatus;

  @NonNull
  public final TextView completePaymentDateTimeTextview;

  @NonNull
  public final TextView completePaymentInTextview;

  @NonNull
  public final RelativeLayout completePaymentViewRelativeLayout;

  /**
   * Typed as a project view class; the lookup in bind is generic, so a view carrying this id but
   * of another class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView indomaretsImageView;

  @NonNull
  public final TextView kodePenbayaranTextView;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTotalValue;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final TextView referenceNumberValue;

  @NonNull
  public final TextView totalPaymentTextView;

  @NonNull
  public final TextView txtTitleToolbar;

  /**
   * Declared as plain View, so only View's own methods are reachable through it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned a
   * view.
   */
  private ActivityIndomaretWaitingScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView accountNumber,
      @NonNull ImageView barCode, @NonNull TextView checkOrderStatus,
      @NonNull TextView completePaymentDateTimeTextview,
      @NonNull TextView completePaymentInTextview,
      @NonNull RelativeLayout completePaymentViewRelativeLayout, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView indomaretsImageView, @NonNull TextView kodePenbayaranTextView,
      @NonNull TextView orderNumber, @NonNull TextView orderTotalValue,
      @NonNull PaymentDropDownView paymentDropDown, @NonNull TextView referenceNumberValue,
      @NonNull TextView totalPaymentTextView, @NonNull TextView txtTitleToolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNumber = accountNumber;
    this.barCode = barCode;
    this.checkOrderStatus = checkOrderStatus;
    this.completePaymentDateTimeTextview = completePaymentDateTimeTextview;
    this.completePaymentInTextview = completePaymentInTextview;
    this.completePaymentViewRelativeLayout = completePaymentViewRelativeLayout;
    this.errorView = errorView;
    this.indomaretsImageView = indomaretsImageView;
    this.kodePenbayaranTextView = kodePenbayaranTextView;
    this.orderNumber = orderNumber;
    this.orderTotalValue = orderTotalValue;
    this.paymentDropDown = paymentDropDown;
    this.referenceNumberValue = referenceNumberValue;
    this.totalPaymentTextView = totalPaymentTextView;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so FrameLayout
    // methods can be used on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityIndomaretWaitingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so width, height and
    // other layout attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndomaretWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root that suit it.
    // Attaching is left false here and done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_indomaret_waiting_screen, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndomaretWaitingScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block: every break leaves it and reaches the throw below, and the return at its
    // end is the only other way out.
    missingId: {
      // The id is stored before each lookup so that, at a break, it still names the view that
      // failed. For example, if accountLayout and accountNumber are found but barCode is null, id
      // holds R.id.barCode and the fourteen lookups after it are never made.
      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.barCode;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.checkOrderStatus;
      TextView checkOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderStatus == null) {
        break missingId;
      }

      id = R.id.completePaymentDateTimeTextview;
      TextView completePaymentDateTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentDateTimeTextview == null) {
        break missingId;
      }

      id = R.id.completePaymentInTextview;
      TextView completePaymentInTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentInTextview == null) {
        break missingId;
      }

      id = R.id.completePaymentViewRelativeLayout;
      RelativeLayout completePaymentViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.indomaretsImageView;
      AppCompatImageView indomaretsImageView = ViewBindings.findChildViewById(rootView, id);
      if (indomaretsImageView == null) {
        break missingId;
      }

      id = R.id.kodePenbayaranTextView;
      TextView kodePenbayaranTextView = ViewBindings.findChildViewById(rootView, id);
      if (kodePenbayaranTextView == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderTotalValue;
      TextView orderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      id = R.id.paymentDropDown;
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.referenceNumberValue;
      TextView referenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberValue == null) {
        break missingId;
      }

      id = R.id.totalPaymentTextView;
      TextView totalPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentTextView == null) {
        break missingId;
      }

      id = R.id.txtTitleToolbar;
      TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a FrameLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityIndomaretWaitingScreenBinding((FrameLayout) rootView, accountLayout,
          accountNumber, barCode, checkOrderStatus, completePaymentDateTimeTextview,
          completePaymentInTextview, completePaymentViewRelativeLayout, errorView,
          indomaretsImageView, kodePenbayaranTextView, orderNumber, orderTotalValue, paymentDropDown,
          referenceNumberValue, totalPaymentTextView, txtTitleToolbar, viewLine);
    }
    // Reports the id by resource name, such as "com.belvarel.soco:id/barCode", rather than as a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
