/*
 * Binds the activity_about_sociolla layout to typed fields. That layout is a ConstraintLayout
 * holding a ToolbarContent and a set of TextViewBrandon entries for the policy and terms labels.
 * Both inflate overloads end in bind. bind looks up the seven required children in a fixed order,
 * stops at the first absent one, and throws a NullPointerException naming that view by resource
 * name. Every field is final and is set once by the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAboutSociollaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon labelPolicies;

  @NonNull
  public final TextViewBrandon paymentPolicy;

  @NonNull
  public final TextViewBrandon privacyPolicy;

  @NonNull
  public final TextViewBrandon shippingPolicy;

  @NonNull
  public final TextViewBrandon termsAndCondition;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon transactionPolicy;

  private ActivityAboutSociollaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon labelPolicies, @NonNull TextViewBrandon paymentPolicy,
      @NonNull TextViewBrandon privacyPolicy, @NonNull TextViewBrandon shippingPolicy,
      @NonNull TextViewBrandon termsAndCondition, @NonNull ToolbarContent toolbar,
      @NonNull TextViewBrandon transactionPolicy) {
    this.rootView = rootView;
    this.labelPolicies = labelPolicies;
    this.paymentPolicy = paymentPolicy;
    this.privacyPolicy = privacyPolicy;
    this.shippingPolicy = shippingPolicy;
    this.termsAndCondition = termsAndCondition;
    this.toolbar = toolbar;
    this.transactionPolicy = transactionPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutSociollaBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutSociollaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_about_sociolla, parent, false);
    // When attachToParent is true, a null parent would fail at addView, so callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutSociollaBinding bind(@NonNull View rootView) {
    // The first required child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.label_policies;
      // Order matters for the error message: if label_policies and transactionPolicy are both
      // absent, only label_policies is reported.
      TextViewBrandon labelPolicies = ViewBindings.findChildViewById(rootView, id);
      if (labelPolicies == null) {
        break missingId;
      }

      id = R.id.paymentPolicy;
      TextViewBrandon paymentPolicy = ViewBindings.findChildViewById(rootView, id);
      if (paymentPolicy == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextViewBrandon privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.shippingPolicy;
      TextViewBrandon shippingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (shippingPolicy == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      TextViewBrandon termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so this is the ordinary
      // toolbar id of this app.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionPolicy;
      TextViewBrandon transactionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (transactionPolicy == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityAboutSociollaBinding((ConstraintLayout) rootView, labelPolicies,
          paymentPolicy, privacyPolicy, shippingPolicy, termsAndCondition, toolbar,
          transactionPolicy);
    }
    // getResourceName turns the stored id into "package:id/entry"; a missing paymentPolicy, for
    // example, gives a message ending in ":id/paymentPolicy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
