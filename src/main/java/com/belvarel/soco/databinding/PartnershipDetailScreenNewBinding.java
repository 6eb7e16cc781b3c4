/*
 * Gives typed, non-null access to the views of the partnership_detail_screen_new layout. The
 * inflate overloads build the tree, can add it to a parent, and pass the root to bind. bind finds
 * each required child by id in a fixed order and passes them all to the private constructor. The
 * first id not found ends the search and throws a NullPointerException naming it. Unlike the other
 * views, linearLayout is not searched for: it is the root view itself, so that field and getRoot
 * return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class PartnershipDetailScreenNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts its argument to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final AppCompatImageView copyImageAmount;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imagePer;

  @NonNull
  public final ImageView imagePeriode;

  /**
   * Holds the same object as rootView, not a child view. bind assigns it from the root without any
   * id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextViewBrandon minimumPrice;

  @NonNull
  public final TextViewBrandon minimumValue;

  @NonNull
  public final RelativeLayout periodeLayout;

  @NonNull
  public final TextViewBrandon periodeTime;

  @NonNull
  public final TextViewBrandon periodeValue;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoMainLayout;

  @NonNull
  public final TextViewBrandon promoText;

  @NonNull
  public final TextViewBrandon promoValue;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextViewBrandon shortDescription;

  /**
   * Typed as WebView, so its content is set through the WebView loading methods rather than
   * through setText.
   */
  @NonNull
  public final WebView termAndConditionWebView;

  @NonNull
  public final TextViewBrandon textTitleForDescription;

  @NonNull
  public final ToolbarContent toolbarPromotion;

  @NonNull
  public final RelativeLayout vouherCodeLayout;

  /**
   * Private, so only bind creates instances, after all views are found. That is why no argument is
   * ever null.
   */
  private PartnershipDetailScreenNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull RelativeLayout codeCopy,
      @NonNull AppCompatImageView copyImageAmount, @NonNull TextViewBrandon copyText,
      @NonNull ErrorView errorView, @NonNull ImageView imagePer, @NonNull ImageView imagePeriode,
      @NonNull LinearLayout linearLayout, @NonNull TextViewBrandon minimumPrice,
      @NonNull TextViewBrandon minimumValue, @NonNull RelativeLayout periodeLayout,
      @NonNull TextViewBrandon periodeTime, @NonNull TextViewBrandon periodeValue,
      @NonNull ImageView promoImage, @NonNull RelativeLayout promoMainLayout,
      @NonNull TextViewBrandon promoText, @NonNull TextViewBrandon promoValue,
      @NonNull RelativeLayout relativeLayout, @NonNull TextViewBrandon shortDescription,
      @NonNull WebView termAndConditionWebView, @NonNull TextViewBrandon textTitleForDescription,
      @NonNull ToolbarContent toolbarPromotion, @NonNull RelativeLayout vouherCodeLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.codeCopy = codeCopy;
    this.copyImageAmount = copyImageAmount;
    this.copyText = copyText;
    this.errorView = errorView;
    this.imagePer = imagePer;
    this.imagePeriode = imagePeriode;
    this.linearLayout = linearLayout;
    this.minimumPrice = minimumPrice;
    this.minimumValue = minimumValue;
    this.periodeLayout = periodeLayout;
    this.periodeTime = periodeTime;
    this.periodeValue = periodeValue;
    this.promoImage = promoImage;
    this.promoMainLayout = promoMainLayout;
    this.promoText = promoText;
    this.promoValue = promoValue;
    this.relativeLayout = relativeLayout;
    this.shortDescription = shortDescription;
    this.termAndConditionWebView = termAndConditionWebView;
    this.textTitleForDescription = textTitleForDescription;
    this.toolbarPromotion = toolbarPromotion;
    this.vouherCodeLayout = vouherCodeLayout;
  }

  /**
   * Returns the view given to bind, which is the same object as linearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static PartnershipDetailScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PartnershipDetailScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the layout root that bind needs. The parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.partnership_detail_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns null. Lookups go through
   * ViewBindings.findChildViewById, which searches the root's descendants.
   */
  @NonNull
  public static PartnershipDetailScreenNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error code below, with id left at the lookup that
    // failed.
    missingId: {
      // The order decides which id is reported when several are missing. For example, if closeIv
      // is present but both code_copy and vouher_code_layout are absent, the message names
      // code_copy only.
      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.code_copy;
      RelativeLayout codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.copyImageAmount;
      AppCompatImageView copyImageAmount = ViewBindings.findChildViewById(rootView, id);
      if (copyImageAmount == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextViewBrandon copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imagePer;
      ImageView imagePer = ViewBindings.findChildViewById(rootView, id);
      if (imagePer == null) {
        break missingId;
      }

      id = R.id.imagePeriode;
      ImageView imagePeriode = ViewBindings.findChildViewById(rootView, id);
      if (imagePeriode == null) {
        break missingId;
      }

      // This step does no lookup and does not update id, so it cannot trigger the missing-view
      // path. The cast throws ClassCastException if the root is not a LinearLayout. Because it
      // runs midway, that happens before the remaining ids are checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.minimum_price;
      TextViewBrandon minimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (minimumPrice == null) {
        break missingId;
      }

      id = R.id.minimum_value;
      TextViewBrandon minimumValue = ViewBindings.findChildViewById(rootView, id);
      if (minimumValue == null) {
        break missingId;
      }

      id = R.id.periode_layout;
      RelativeLayout periodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodeLayout == null) {
        break missingId;
      }

      id = R.id.periode_time;
      TextViewBrandon periodeTime = ViewBindings.findChildViewById(rootView, id);
      if (periodeTime == null) {
        break missingId;
      }

      id = R.id.periode_value;
      TextViewBrandon periodeValue = ViewBindings.findChildViewById(rootView, id);
      if (periodeValue == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoMainLayout;
      RelativeLayout promoMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoMainLayout == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextViewBrandon promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promo_value;
      TextViewBrandon promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.short_Description;
      TextViewBrandon shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.termAndConditionWebView;
      WebView termAndConditionWebView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionWebView == null) {
        break missingId;
      }

      id = R.id.textTitleForDescription;
      TextViewBrandon textTitleForDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTitleForDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_promotion;
      ToolbarContent toolbarPromotion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromotion == null) {
        break missingId;
      }

      id = R.id.vouher_code_layout;
      RelativeLayout vouherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouherCodeLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as linearLayout.
      return new PartnershipDetailScreenNewBinding((LinearLayout) rootView, closeIv, codeCopy,
          copyImageAmount, copyText, errorView, imagePer, imagePeriode, linearLayout, minimumPrice,
          minimumValue, periodeLayout, periodeTime, periodeValue, promoImage, promoMainLayout,
          promoText, promoValue, relativeLayout, shortDescription, termAndConditionWebView,
          textTitleForDescription, toolbarPromotion, vouherCodeLayout);
    }
    // Produces the full resource name for the message, for example
    // com.belvarel.soco:id/closeIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no try block. The message is the fixed prefix
    // followed by the name produced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
