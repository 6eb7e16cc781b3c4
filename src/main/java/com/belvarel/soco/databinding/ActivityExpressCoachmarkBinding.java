/*
 * Binds the views of the activity_express_coachmark layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, and bind can also be called directly on a root that is already inflated. bind finds all
 * nine required children in a fixed order and throws as soon as one is absent. Only when all nine
 * are found does it call the private constructor, so every field of a returned instance is set and
 * final.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds the inflated root and its named children. An instance only exists after bind has found
 * every child, so none of the public fields is null.
 */
public final class ActivityExpressCoachmarkBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout there and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBrandon alamatText;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final CardView cardViewLayout1;

  @NonNull
  public final TextView expressDelivery;

  @NonNull
  public final LinearLayout expressShippingSelection;

  @NonNull
  public final AppCompatImageView expresssSelectionImage;

  @NonNull
  public final TextViewBrandon okMark;

  @NonNull
  public final TextViewBrandon sameDelText;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View spaceText;

  private ActivityExpressCoachmarkBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewBrandon alamatText, @NonNull CardView cardViewLayout,
      @NonNull CardView cardViewLayout1, @NonNull TextView expressDelivery,
      @NonNull LinearLayout expressShippingSelection,
      @NonNull AppCompatImageView expresssSelectionImage, @NonNull TextViewBrandon okMark,
      @NonNull TextViewBrandon sameDelText, @NonNull View spaceText) {
    this.rootView = rootView;
    this.alamatText = alamatText;
    this.cardViewLayout = cardViewLayout;
    this.cardViewLayout1 = cardViewLayout1;
    this.expressDelivery = expressDelivery;
    this.expressShippingSelection = expressShippingSelection;
    this.expresssSelectionImage = expresssSelectionImage;
    this.okMark = okMark;
    this.sameDelText = sameDelText;
    this.spaceText = spaceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_express_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpressCoachmarkBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. For
    // example, if alamatText and card_view_layout are found but card_view_layout_1 is not, id is
    // R.id.card_view_layout_1 at the break, the six later lookups never run, and the message names
    // that ID.
    missingId: {
      id = R.id.alamatText;
      TextViewBrandon alamatText = ViewBindings.findChildViewById(rootView, id);
      if (alamatText == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.card_view_layout_1;
      CardView cardViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout1 == null) {
        break missingId;
      }

      id = R.id.expressDelivery;
      TextView expressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (expressDelivery == null) {
        break missingId;
      }

      id = R.id.express_shipping_selection;
      LinearLayout expressShippingSelection = ViewBindings.findChildViewById(rootView, id);
      if (expressShippingSelection == null) {
        break missingId;
      }

      id = R.id.express_selection_image;
      AppCompatImageView expresssSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (expresssSelectionImage == null) {
        break missingId;
      }

      id = R.id.okMark;
      TextViewBrandon okMark = ViewBindings.findChildViewById(rootView, id);
      if (okMark == null) {
        break missingId;
      }

      id = R.id.sameDelText;
      TextViewBrandon sameDelText = ViewBindings.findChildViewById(rootView, id);
      if (sameDelText == null) {
        break missingId;
      }

      id = R.id.spaceText;
      View spaceText = ViewBindings.findChildViewById(rootView, id);
      if (spaceText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityExpressCoachmarkBinding((FrameLayout) rootView, alamatText, cardViewLayout,
          cardViewLayout1, expressDelivery, expressShippingSelection, expresssSelectionImage,
          okMark, sameDelText, spaceText);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
