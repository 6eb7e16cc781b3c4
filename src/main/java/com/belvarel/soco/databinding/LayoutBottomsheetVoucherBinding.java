/*
 * Binds the views of the layout_bottomsheet_voucher layout to typed fields, so callers reach each
 * child without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate methods or pass an existing root to bind. Both paths end in bind, which looks up every
 * child by its R.id in a fixed order and only then calls the private constructor. If any lookup
 * returns null, bind throws before an instance exists, so every field of a constructed binding
 * holds a view. The root must be a RelativeLayout, since bind casts it to that type.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewPrice;

public final class LayoutBottomsheetVoucherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under rootView by the R.id listed for it. The
   * values are set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final TextView applyLevel;

  @NonNull
  public final TextView applyLevelPoint;

  @NonNull
  public final ButtonBrandonNew btnRedeem;

  @NonNull
  public final LinearLayout btnRedeemLl;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout linearAddTags;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView periodVoucherImageview;

  @NonNull
  public final TextView periodVoucherLevel;

  @NonNull
  public final TextView periodVoucherText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView redeemVoucherSpannableText;

  @NonNull
  public final RelativeLayout relativeLevel;

  @NonNull
  public final AppCompatImageView rulesAmountImageView;

  @NonNull
  public final TextView rulesAmountLevel;

  @NonNull
  public final TextView rulesAmountText;

  @NonNull
  public final HorizontalScrollView tagsHorizontalView;

  @NonNull
  public final WebView termAndConditionWebView;

  @NonNull
  public final TextViewPrice textOriginalSocoPointsStrike;

  @NonNull
  public final ConstraintLayout textOriginalSocoPointsStrikeLL;

  @NonNull
  public final TextView textPartnerName;

  @NonNull
  public final TextView textSellingSocoPoints;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView voucherDescriptionText;

  @NonNull
  public final AppCompatImageView voucherImage;

  /**
   * Private, so bind is the only way to create an instance, which means every argument has passed
   * its null check. The argument order in bind's final call must match this parameter order
   * exactly. Many parameters share a type such as TextView or AppCompatImageView, so a swapped
   * pair would still compile but wire a field to the wrong view.
   */
  private LayoutBottomsheetVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull TextView applyLevel,
      @NonNull TextView applyLevelPoint, @NonNull ButtonBrandonNew btnRedeem,
      @NonNull LinearLayout btnRedeemLl, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView headerImage, @NonNull LinearLayout linearAddTags,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageView periodVoucherImageview, @NonNull TextView periodVoucherLevel,
      @NonNull TextView periodVoucherText, @NonNull ProgressBar progressBar,
      @NonNull TextView redeemVoucherSpannableText, @NonNull RelativeLayout relativeLevel,
      @NonNull AppCompatImageView rulesAmountImageView, @NonNull TextView rulesAmountLevel,
      @NonNull TextView rulesAmountText, @NonNull HorizontalScrollView tagsHorizontalView,
      @NonNull WebView termAndConditionWebView,
      @NonNull TextViewPrice textOriginalSocoPointsStrike,
      @NonNull ConstraintLayout textOriginalSocoPointsStrikeLL,
      @NonNull TextView textPartnerName, @NonNull TextView textSellingSocoPoints,
      @NonNull TextView textTerms, @NonNull TextView textTitle,
      @NonNull WebView voucherDescriptionText, @NonNull AppCompatImageView voucherImage) {
    // The fields are assigned straight from the arguments with no checks here, relying on bind
    // having already rejected nulls.
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.applyLevel = applyLevel;
    this.applyLevelPoint = applyLevelPoint;
    this.btnRedeem = btnRedeem;
    this.btnRedeemLl = btnRedeemLl;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.errorView = errorView;
    this.headerImage = headerImage;
    this.linearAddTags = linearAddTags;
    this.nestedScrollView = nestedScrollView;
    this.periodVoucherImageview = periodVoucherImageview;
    this.periodVoucherLevel = periodVoucherLevel;
    this.periodVoucherText = periodVoucherText;
    this.progressBar = progressBar;
    this.redeemVoucherSpannableText = redeemVoucherSpannableText;
    this.relativeLevel = relativeLevel;
    this.rulesAmountImageView = rulesAmountImageView;
    this.rulesAmountLevel = rulesAmountLevel;
    this.rulesAmountText = rulesAmountText;
    this.tagsHorizontalView = tagsHorizontalView;
    this.termAndConditionWebView = termAndConditionWebView;
    this.textOriginalSocoPointsStrike = textOriginalSocoPointsStrike;
    this.textOriginalSocoPointsStrikeLL = textOriginalSocoPointsStrikeLL;
    this.textPartnerName = textPartnerName;
    this.textSellingSocoPoints = textSellingSocoPoints;
    this.textTerms = textTerms;
    this.textTitle = textTitle;
    this.voucherDescriptionText = voucherDescriptionText;
    this.voucherImage = voucherImage;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no
   * LayoutParams from the root element's layout_ attributes, so they take no effect until the view
   * is added somewhere.
   */
  @NonNull
  public static LayoutBottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent is still
    // used to build LayoutParams for the root, and the call returns the inflated root itself
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_bottomsheet_voucher, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException. Attaching here instead of inside inflate keeps root pointing at the
    // layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view is bound right away; if bind throws, a root that was already attached
    // stays in the parent.
    return bind(root);
  }

  /**
   * Walks the children in declaration order and stops at the first one that is missing, so later
   * views are not looked up and the error names only the first gap. ViewBindings.findChildViewById
   * searches the views under rootView, and its generic result is cast to each local's type. A view
   * whose id matches but whose class differs therefore fails with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  public static LayoutBottomsheetVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // A labeled block used as a forward jump: every failed lookup breaks out to the error path
    // below, while full success returns from inside the block.
    missingId: {
      // The id is stored before each lookup, not after, so a break always leaves id pointing at
      // the view that failed.
      id = R.id.apply_image_view;
      AppCompatImageView applyImageView = ViewBindings.findChildViewById(rootView, id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.apply_level;
      TextView applyLevel = ViewBindings.findChildViewById(rootView, id);
      if (applyLevel == null) {
        break missingId;
      }

      id = R.id.apply_level_point;
      TextView applyLevelPoint = ViewBindings.findChildViewById(rootView, id);
      if (applyLevelPoint == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      ButtonBrandonNew btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btn_redeem_ll;
      LinearLayout btnRedeemLl = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemLl == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.linearAddTags;
      LinearLayout linearAddTags = ViewBindings.findChildViewById(rootView, id);
      if (linearAddTags == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.period_voucher_imageview;
      AppCompatImageView periodVoucherImageview = ViewBindings.findChildViewById(rootView, id);
      if (periodVoucherImageview == null) {
        break missingId;
      }

      id = R.id.period_voucher_level;
      TextView periodVoucherLevel = ViewBindings.findChildViewById(rootView, id);
      if (periodVoucherLevel == null) {
        break missingId;
      }

      id = R.id.period_voucher_text;
      TextView periodVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (periodVoucherText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeemVoucherSpannableText;
      TextView redeemVoucherSpannableText = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherSpannableText == null) {
        break missingId;
      }

      id = R.id.relative_level;
      RelativeLayout relativeLevel = ViewBindings.findChildViewById(rootView, id);
      if (relativeLevel == null) {
        break missingId;
      }

      id = R.id.rules_amount_imageView;
      AppCompatImageView rulesAmountImageView = ViewBindings.findChildViewById(rootView, id);
      if (rulesAmountImageView == null) {
        break missingId;
      }

      id = R.id.rules_amount_level;
      TextView rulesAmountLevel = ViewBindings.findChildViewById(rootView, id);
      if (rulesAmountLevel == null) {
        break missingId;
      }

      id = R.id.rulesAmountText;
      TextView rulesAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rulesAmountText == null) {
        break missingId;
      }

      id = R.id.tags_horizontal_view;
      HorizontalScrollView tagsHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (tagsHorizontalView == null) {
        break missingId;
      }

      id = R.id.term_and_condition_web_view;
      WebView termAndConditionWebView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionWebView == null) {
        break missingId;
      }

      id = R.id.text_original_soco_points_strike;
      TextViewPrice textOriginalSocoPointsStrike = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalSocoPointsStrike == null) {
        break missingId;
      }

      id = R.id.text_original_soco_points_strikeLL;
      ConstraintLayout textOriginalSocoPointsStrikeLL = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalSocoPointsStrikeLL == null) {
        break missingId;
      }

      id = R.id.textPartnerName;
      TextView textPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerName == null) {
        break missingId;
      }

      id = R.id.text_selling_soco_points;
      TextView textSellingSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSellingSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.voucherDescriptionText;
      WebView voucherDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionText == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a RelativeLayout
      // therefore passes every lookup and then fails with ClassCastException here.
      return new LayoutBottomsheetVoucherBinding((RelativeLayout) rootView, applyImageView,
          applyLevel, applyLevelPoint, btnRedeem, btnRedeemLl, close, constraintLayout, errorView,
          headerImage, linearAddTags, nestedScrollView, periodVoucherImageview, periodVoucherLevel,
          periodVoucherText, progressBar, redeemVoucherSpannableText, relativeLevel,
          rulesAmountImageView, rulesAmountLevel, rulesAmountText, tagsHorizontalView,
          termAndConditionWebView, textOriginalSocoPointsStrike, textOriginalSocoPointsStrikeLL,
          textPartnerName, textSellingSocoPoints, textTerms, textTitle, voucherDescriptionText,
          voucherImage);
    }
    // Reached only through a break. getResourceName turns the int id back into a readable name of
    // the form package:id/entry, for example package:id/close when the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
