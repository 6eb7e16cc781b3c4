/*
 * Gives typed, non-null access to the views of the partnership_detail_screen layout, so screen
 * code can read and set them without doing its own id lookups. Either inflate overload builds the
 * layout tree, can add it to a parent, and passes the root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each required child by id in a fixed order
 * and, once all are found, hands them to the private constructor, which stores them in final
 * fields. If any lookup fails, no binding is made and a NullPointerException naming the missing id
 * is thrown.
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
import com.belvarel.soco.view.DynamicTabViewNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class PartnershipDetailScreenBinding implements ViewBinding {
  /**
   * Top of the layout tree. bind casts the view it receives to LinearLayout, so the layout's outer
   * element must be one for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final RelativeLayout codeCopy;

  @NonNull
  public final AppCompatImageView copyImageAmount;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final TextViewBrandon detailbannerHeading;

  @NonNull
  public final DynamicTabViewNew dynamicTabView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imagePer;

  @NonNull
  public final ImageView imagePeriode;

  @NonNull
  public final TextViewBrandon minimumPrice;

  @NonNull
  public final TextViewBrandon minimumValue;

  @NonNull
  public final RootTitleRecycler otherPromoList;

  @NonNull
  public final RelativeLayout periodeLayout;

  @NonNull
  public final TextViewBrandon periodeTime;

  @NonNull
  public final TextViewBrandon periodeValue;

  @NonNull
  public final PreloaderView preloader;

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
   * Typed as WebView, so its content goes in through the WebView loading methods rather than
   * through setText like the text fields.
   */
  @NonNull
  public final WebView termAndCondition;

  @NonNull
  public final TextViewBrandon textTitleForDescription;

  @NonNull
  public final ToolbarContent toolbarPromotion;

  @NonNull
  public final RelativeLayout vouherCodeLayout;

  /**
   * Private, so instances come only from bind, after every view has been found. The arguments are
   * therefore never null, and the final fields never change afterwards.
   */
  private PartnershipDetailScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bannerImageView, @NonNull RelativeLayout codeCopy,
      @NonNull AppCompatImageView copyImageAmount, @NonNull TextViewBrandon copyText,
      @NonNull TextViewBrandon detailbannerHeading, @NonNull DynamicTabViewNew dynamicTabView,
      @NonNull ErrorView errorView, @NonNull ImageView imagePer, @NonNull ImageView imagePeriode,
      @NonNull TextViewBrandon minimumPrice, @NonNull TextViewBrandon minimumValue,
      @NonNull RootTitleRecycler otherPromoList, @NonNull RelativeLayout periodeLayout,
      @NonNull TextViewBrandon periodeTime, @NonNull TextViewBrandon periodeValue,
      @NonNull PreloaderView preloader, @NonNull ImageView promoImage,
      @NonNull RelativeLayout promoMainLayout, @NonNull TextViewBrandon promoText,
      @NonNull TextViewBrandon promoValue, @NonNull RelativeLayout relativeLayout,
      @NonNull TextViewBrandon shortDescription, @NonNull WebView termAndCondition,
      @NonNull TextViewBrandon textTitleForDescription, @NonNull ToolbarContent toolbarPromotion,
      @NonNull RelativeLayout vouherCodeLayout) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.codeCopy = codeCopy;
    this.copyImageAmount = copyImageAmount;
    this.copyText = copyText;
    this.detailbannerHeading = detailbannerHeading;
    this.dynamicTabView = dynamicTabView;
    this.errorView = errorView;
    this.imagePer = imagePer;
    this.imagePeriode = imagePeriode;
    this.minimumPrice = minimumPrice;
    this.minimumValue = minimumValue;
    this.otherPromoList = otherPromoList;
    this.periodeLayout = periodeLayout;
    this.periodeTime = periodeTime;
    this.periodeValue = periodeValue;
    this.preloader = preloader;
    this.promoImage = promoImage;
    this.promoMainLayout = promoMainLayout;
    this.promoText = promoText;
    this.promoValue = promoValue;
    this.relativeLayout = relativeLayout;
    this.shortDescription = shortDescription;
    this.termAndCondition = termAndCondition;
    this.textTitleForDescription = textTitleForDescription;
    this.toolbarPromotion = toolbarPromotion;
    this.vouherCodeLayout = vouherCodeLayout;
  }

  /**
   * Returns the exact view that was passed to bind, which is the outermost view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it, so the root gets no layout params
   * from a container. Use the three-argument form when a container is known.
   */
  @NonNull
  public static PartnershipDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static PartnershipDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater returns
    // the parent instead of the layout's own root, and bind needs the root. The parent is still
    // given so the root receives matching layout params.
    View root = inflater.inflate(R.layout.partnership_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every required id.
   * ViewBindings.findChildViewById searches the root's descendants. It throws rather than
   * returning null, so callers get either a complete binding or an exception.
   */
  @NonNull
  public static PartnershipDetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: the only normal way out is the return after the last lookup. Every break
    // skips that return and falls through to the error code, with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. For example, if banner_image_view is found but code_copy and preloader are both
      // absent, the break at code_copy fires and the message names code_copy alone.
      id = R.id.banner_image_view;
      AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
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

      id = R.id.detailbanner_heading;
      TextViewBrandon detailbannerHeading = ViewBindings.findChildViewById(rootView, id);
      if (detailbannerHeading == null) {
        break missingId;
      }

      id = R.id.dynamic_tab_view;
      DynamicTabViewNew dynamicTabView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabView == null) {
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

      id = R.id.other_promo_list;
      RootTitleRecycler otherPromoList = ViewBindings.findChildViewById(rootView, id);
      if (otherPromoList == null) {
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

      id = R.id.preloader;
      PreloaderView preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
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

      id = R.id.termAndCondition;
      WebView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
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

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a LinearLayout; this happens after all lookups and gives no missing-id
      // message.
      return new PartnershipDetailScreenBinding((LinearLayout) rootView, bannerImageView, codeCopy,
          copyImageAmount, copyText, detailbannerHeading, dynamicTabView, errorView, imagePer,
          imagePeriode, minimumPrice, minimumValue, otherPromoList, periodeLayout, periodeTime,
          periodeValue, preloader, promoImage, promoMainLayout, promoText, promoValue, relativeLayout,
          shortDescription, termAndCondition, textTitleForDescription, toolbarPromotion,
          vouherCodeLayout);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.belvarel.soco:id/code_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked NullPointerException, so callers of bind and
    // inflate need no try block. The message is the fixed prefix followed by the resource name
    // built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
