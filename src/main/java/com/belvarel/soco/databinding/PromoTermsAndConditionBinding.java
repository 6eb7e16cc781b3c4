/*
 * Wraps an inflated promo_terms_and_condition layout, resolving twelve child views (images,
 * labels, values, two ConstraintLayout rows, a title and a heading) into public final fields. Both
 * inflate overloads funnel into bind, which checks every child in a fixed order and either returns
 * a fully populated binding or throws. Fields are set once in the private constructor, which only
 * bind calls, so each reference a caller reads was found in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PromoTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView minimumTransaction;

  @NonNull
  public final TextView minimumTransactionLabel;

  @NonNull
  public final ConstraintLayout minimumTransactionLayout;

  @NonNull
  public final TextView promoPeriod;

  @NonNull
  public final TextView promoPeriodLabel;

  @NonNull
  public final ConstraintLayout promoPeriodLayout;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHeadingTnc;

  private PromoTermsAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextView minimumTransaction, @NonNull TextView minimumTransactionLabel,
      @NonNull ConstraintLayout minimumTransactionLayout, @NonNull TextView promoPeriod,
      @NonNull TextView promoPeriodLabel, @NonNull ConstraintLayout promoPeriodLayout,
      @NonNull TextView termsAndCondition, @NonNull TextView title, @NonNull TextView tvHeadingTnc) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.image1 = image1;
    this.image2 = image2;
    this.minimumTransaction = minimumTransaction;
    this.minimumTransactionLabel = minimumTransactionLabel;
    this.minimumTransactionLayout = minimumTransactionLayout;
    this.promoPeriod = promoPeriod;
    this.promoPeriodLabel = promoPeriodLabel;
    this.promoPeriodLayout = promoPeriodLayout;
    this.termsAndCondition = termsAndCondition;
    this.title = title;
    this.tvHeadingTnc = tvHeadingTnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can produce matching layout params; attachToRoot
    // is false and the manual addView below does the attaching, which throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.promo_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTermsAndConditionBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when a break leaves the labeled block it names
    // the first missing child; lookups run in field order, and a later absence is not reported
    // while an earlier one exists.
    int id;
    missingId: {
      // Some ids are integer literals rather than R.id references; they go through
      // findChildViewById the same way, and the error path resolves the name from this same value.
      id = 2131362604;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131364886;
      TextView minimumTransaction = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransaction == null) {
        break missingId;
      }

      id = R.id.minimumTransactionLabel;
      TextView minimumTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransactionLabel == null) {
        break missingId;
      }

      id = 2131364888;
      ConstraintLayout minimumTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransactionLayout == null) {
        break missingId;
      }

      id = 2131365546;
      TextView promoPeriod = ViewBindings.findChildViewById(rootView, id);
      if (promoPeriod == null) {
        break missingId;
      }

      id = R.id.promoPeriodLabel;
      TextView promoPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoPeriodLabel == null) {
        break missingId;
      }

      id = 2131365548;
      ConstraintLayout promoPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoPeriodLayout == null) {
        break missingId;
      }

      id = 2131366528;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Qualified with the full package, but it is the same R class that is imported, so this
      // lookup matches the others.
      id = com.belvarel.soco.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131367257;
      TextView tvHeadingTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTnc == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a non-LinearLayout root surfaces as
      // a ClassCastException rather than the missing-view error.
      return new PromoTermsAndConditionBinding((LinearLayout) rootView, closeBtn, image1, image2,
          minimumTransaction, minimumTransactionLabel, minimumTransactionLayout, promoPeriod,
          promoPeriodLabel, promoPeriodLayout, termsAndCondition, title, tvHeadingTnc);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // names a layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
