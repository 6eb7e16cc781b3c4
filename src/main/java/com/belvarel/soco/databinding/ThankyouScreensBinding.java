/*
 * Holds typed references to the views of the thankyou_screens layout, so callers can reach each
 * one without their own lookups. Callers get an instance from inflate, which inflates the layout
 * and passes the root to bind, or they call bind directly on a view tree already inflated from
 * that layout. bind resolves every required id in a fixed order and wraps the beauty_layout and
 * complete_profile_msg subtrees in their own binding classes. Only then does it run the private
 * constructor, so a returned object never has a null field. A missing id ends the process with a
 * NullPointerException naming that id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ThankyouScreensBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the beauty_layout subtree rather than a raw View; its own fields give
   * access to the views inside that subtree.
   */
  @NonNull
  public final WasteDownBinding beautyLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextViewBrandon checkoOrderStatus;

  /**
   * Also a nested binding, built from the view found at complete_profile_msg.
   */
  @NonNull
  public final CompleteProfilePopUpBinding completeProfileMsg;

  @NonNull
  public final TextViewBrandon continueShoppingBtn;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView ivThankU;

  @NonNull
  public final TextViewBrandon labelGetReady;

  @NonNull
  public final TextViewBrandon msg;

  @NonNull
  public final TextViewBrandon nomorLabel;

  @NonNull
  public final TextViewBrandon orderDate;

  @NonNull
  public final TextViewBrandon orderDateLabel;

  @NonNull
  public final TextViewBrandon orderReference;

  @NonNull
  public final TextViewBrandon paymentMethod;

  @NonNull
  public final TextViewBrandon paymentMethodLabel;

  @NonNull
  public final TextViewBrandon store;

  @NonNull
  public final TextViewBrandon storeLabel;

  @NonNull
  public final ConstraintLayout thankUInfoLay;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon totalPaid;

  @NonNull
  public final TextViewBrandon totalPaidLabel;

  @NonNull
  public final TextViewBrandon tqForPurchase;

  private ThankyouScreensBinding(@NonNull ConstraintLayout rootView,
      @NonNull WasteDownBinding beautyLayout, @NonNull LinearLayout buttonLayout,
      @NonNull TextViewBrandon checkoOrderStatus,
      @NonNull CompleteProfilePopUpBinding completeProfileMsg,
      @NonNull TextViewBrandon continueShoppingBtn, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView ivThankU, @NonNull TextViewBrandon labelGetReady,
      @NonNull TextViewBrandon msg, @NonNull TextViewBrandon nomorLabel,
      @NonNull TextViewBrandon orderDate, @NonNull TextViewBrandon orderDateLabel,
      @NonNull TextViewBrandon orderReference, @NonNull TextViewBrandon paymentMethod,
      @NonNull TextViewBrandon paymentMethodLabel, @NonNull TextViewBrandon store,
      @NonNull TextViewBrandon storeLabel, @NonNull ConstraintLayout thankUInfoLay,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon totalPaid,
      @NonNull TextViewBrandon totalPaidLabel, @NonNull TextViewBrandon tqForPurchase) {
    // Each argument is stored unchanged in a final field, so the references stay fixed for the
    // life of the binding.
    this.rootView = rootView;
    this.beautyLayout = beautyLayout;
    this.buttonLayout = buttonLayout;
    this.checkoOrderStatus = checkoOrderStatus;
    this.completeProfileMsg = completeProfileMsg;
    this.continueShoppingBtn = continueShoppingBtn;
    this.errorView = errorView;
    this.ivThankU = ivThankU;
    this.labelGetReady = labelGetReady;
    this.msg = msg;
    this.nomorLabel = nomorLabel;
    this.orderDate = orderDate;
    this.orderDateLabel = orderDateLabel;
    this.orderReference = orderReference;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLabel = paymentMethodLabel;
    this.store = store;
    this.storeLabel = storeLabel;
    this.thankUInfoLay = thankUInfoLay;
    this.toolbar = toolbar;
    this.totalPaid = totalPaid;
    this.totalPaidLabel = totalPaidLabel;
    this.tqForPurchase = tqForPurchase;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ThankyouScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankyouScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.thankyou_screens, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, so the returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from thankyou_screens. rootView must itself be a
   * ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ThankyouScreensBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up at that moment, so after a break it names the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below. The only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.beauty_layout;
      View beautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyLayout == null) {
        break missingId;
      }
      // The wrapping happens right after the lookup, so if WasteDownBinding.bind throws, the later
      // lookups never run.
      WasteDownBinding binding_beautyLayout = WasteDownBinding.bind(beautyLayout);

      // Lookups follow a fixed order, so when several ids are missing only the first in this order
      // is reported. For example, if both msg and store are absent, the message names msg.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checko_order_status;
      TextViewBrandon checkoOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkoOrderStatus == null) {
        break missingId;
      }

      id = R.id.complete_profile_msg;
      View completeProfileMsg = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileMsg == null) {
        break missingId;
      }
      // Built as soon as the view is found, like beautyLayout, and before the remaining lookups
      // run.
      CompleteProfilePopUpBinding binding_completeProfileMsg = CompleteProfilePopUpBinding.bind(completeProfileMsg);

      id = R.id.continue_shopping_btn;
      TextViewBrandon continueShoppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBtn == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_thank_u;
      AppCompatImageView ivThankU = ViewBindings.findChildViewById(rootView, id);
      if (ivThankU == null) {
        break missingId;
      }

      id = R.id.label_get_ready;
      TextViewBrandon labelGetReady = ViewBindings.findChildViewById(rootView, id);
      if (labelGetReady == null) {
        break missingId;
      }

      id = R.id.msg;
      TextViewBrandon msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nomorLabel;
      TextViewBrandon nomorLabel = ViewBindings.findChildViewById(rootView, id);
      if (nomorLabel == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextViewBrandon orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextViewBrandon orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.order_reference;
      TextViewBrandon orderReference = ViewBindings.findChildViewById(rootView, id);
      if (orderReference == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextViewBrandon paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextViewBrandon paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.store;
      TextViewBrandon store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.storeLabel;
      TextViewBrandon storeLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeLabel == null) {
        break missingId;
      }

      id = R.id.thank_u_info_lay;
      ConstraintLayout thankUInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (thankUInfoLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_paid;
      TextViewBrandon totalPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPaid == null) {
        break missingId;
      }

      id = R.id.totalPaidLabel;
      TextViewBrandon totalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidLabel == null) {
        break missingId;
      }

      id = R.id.tqForPurchase;
      TextViewBrandon tqForPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tqForPurchase == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after every lookup. A root of another type
      // passes every lookup and then fails with ClassCastException.
      return new ThankyouScreensBinding((ConstraintLayout) rootView, binding_beautyLayout,
          buttonLayout, checkoOrderStatus, binding_completeProfileMsg, continueShoppingBtn,
          errorView, ivThankU, labelGetReady, msg, nomorLabel, orderDate, orderDateLabel,
          orderReference, paymentMethod, paymentMethodLabel, store, storeLabel, thankUInfoLay,
          toolbar, totalPaid, totalPaidLabel, tqForPurchase);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which is easier to trace than the raw integer. This local is
    // separate from the block label of the same name, because Java keeps labels and variables in
    // different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
