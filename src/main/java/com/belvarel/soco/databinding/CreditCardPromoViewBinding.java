/*
 * Gives typed access to the views of the credit_card_promo_view layout, whose root is a CardView.
 * inflate builds the layout, attaches it to a parent if asked, and passes the root to bind. bind
 * finds eight child views by ID in a fixed order and throws on the first one that is missing. The
 * root is exposed twice, through getRoot and through promoLayout, and both refer to the same
 * object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CreditCardPromoViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout descBg;

  /**
   * This is typed as a plain View, so a caller has to cast it to reach any widget-specific
   * methods.
   */
  @NonNull
  public final View descDot;

  @NonNull
  public final View imageEligible;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextViewBrandon promoDesc;

  @NonNull
  public final TextViewBrandon promoHeader;

  /**
   * This is the same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final CardView promoLayout;

  @NonNull
  public final TextViewBrandon selectedRadioBtn;

  @NonNull
  public final TextViewBrandon termAndCondition;

  private CreditCardPromoViewBinding(@NonNull CardView rootView, @NonNull LinearLayout descBg,
      @NonNull View descDot, @NonNull View imageEligible, @NonNull LinearLayout layoutContent,
      @NonNull TextViewBrandon promoDesc, @NonNull TextViewBrandon promoHeader,
      @NonNull CardView promoLayout, @NonNull TextViewBrandon selectedRadioBtn,
      @NonNull TextViewBrandon termAndCondition) {
    this.rootView = rootView;
    this.descBg = descBg;
    this.descDot = descDot;
    this.imageEligible = imageEligible;
    this.layoutContent = layoutContent;
    this.promoDesc = promoDesc;
    this.promoHeader = promoHeader;
    this.promoLayout = promoLayout;
    this.selectedRadioBtn = selectedRadioBtn;
    this.termAndCondition = termAndCondition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardPromoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the inflater has no parent to build the root's layout params
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent argument only shapes the layout params.
    // Attaching happens in the next step.
    View root = inflater.inflate(R.layout.credit_card_promo_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardPromoViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that can fail sets id first, so a break leaves id naming the missing view.
    // Because the checks run in this order, only the first absent ID is reported. For example, if
    // both promoDesc and termAndCondition are missing, the message names only promoDesc.
    missingId: {
      id = R.id.descBg;
      LinearLayout descBg = ViewBindings.findChildViewById(rootView, R.id.descBg);
      if (descBg == null) {
        break missingId;
      }

      id = R.id.descDot;
      View descDot = ViewBindings.findChildViewById(rootView, R.id.descDot);
      if (descDot == null) {
        break missingId;
      }

      id = R.id.imageEligible;
      View imageEligible = ViewBindings.findChildViewById(rootView, R.id.imageEligible);
      if (imageEligible == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      TextViewBrandon promoDesc = ViewBindings.findChildViewById(rootView, R.id.promoDesc);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.promoHeader;
      TextViewBrandon promoHeader = ViewBindings.findChildViewById(rootView, R.id.promoHeader);
      if (promoHeader == null) {
        break missingId;
      }

      // The root itself serves as promoLayout, so this step has no lookup, no id update and no
      // null check. The cast throws a ClassCastException if the root is not a CardView.
      CardView promoLayout = (CardView) rootView;

      id = R.id.selectedRadioBtn;
      TextViewBrandon selectedRadioBtn = ViewBindings.findChildViewById(rootView, R.id.selectedRadioBtn);
      if (selectedRadioBtn == null) {
        break missingId;
      }

      id = R.id.termAndCondition;
      TextViewBrandon termAndCondition = ViewBindings.findChildViewById(rootView, R.id.termAndCondition);
      if (termAndCondition == null) {
        break missingId;
      }

      return new CreditCardPromoViewBinding((CardView) rootView, descBg, descDot, imageEligible,
          layoutContent, promoDesc, promoHeader, promoLayout, selectedRadioBtn, termAndCondition);
    }
    // This is reached only through a break. The resource name turns the integer ID in id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
