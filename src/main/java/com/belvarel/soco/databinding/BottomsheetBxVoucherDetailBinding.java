/*
 * Wraps the voucher-detail bottom-sheet layout, whose root is a RelativeLayout, and exposes 32 of
 * its descendants as typed fields. These include text views, image views, layouts, two WebViews, a
 * scroll view, a card, and two project view types. Both inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind looks up each child in a fixed order and
 * stops at the first one absent. Only when all 32 are found does it call the private constructor,
 * so every public field of a returned instance is non-null and never reassigned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewPrice;

public final class BottomsheetBxVoucherDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as RelativeLayout; bind casts to that type, so the
   * layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView btnShowCode;

  /**
   * Typed as the project view ButtonBrandonNew, so the view under R.id.btn_used must be that class
   * or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final ButtonBrandonNew btnUsed;

  @NonNull
  public final LinearLayout btnUsedLl;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView closeDeletedPopupIv;

  @NonNull
  public final ConstraintLayout codeLayout;

  /**
   * Field names are camel-cased forms of the layout IDs, which mix styles (alert_icon,
   * btnShowCode, rules_amount_imageView), so search the layout by the ID used in bind rather than
   * by the field name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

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
  public final RelativeLayout relativeLevel;

  @NonNull
  public final AppCompatImageView rulesAmountImageView;

  @NonNull
  public final TextView rulesAmountLevel;

  @NonNull
  public final TextView rulesAmountText;

  @NonNull
  public final CardView snackBarView;

  @NonNull
  public final HorizontalScrollView tagsHorizontalView;

  /**
   * One of two WebView fields; each is resolved like any other child and must exist in the layout.
   */
  @NonNull
  public final WebView termAndConditionWebView;

  /**
   * Typed as the project view TextViewPrice; bind requires the view with ID
   * text_original_soco_points_strike to be assignable to it.
   */
  @NonNull
  public final TextViewPrice textOriginalSocoPointsStrike;

  /**
   * Bound from ID text_original_soco_points_strikeLL; this ConstraintLayout is a separate view
   * from textOriginalSocoPointsStrike above, not the same one.
   */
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
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherTitle;

  @NonNull
  public final WebView voucherDescriptionText;

  @NonNull
  public final AppCompatImageView voucherImage;

  /**
   * Takes 33 positional arguments, the root followed by the 32 children, many of the same type.
   * bind's call must list them in this exact order, because swapping two TextViews or two
   * ConstraintLayouts compiles but binds the wrong views.
   */
  private BottomsheetBxVoucherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull TextView alertText,
      @NonNull TextView btnShowCode, @NonNull ButtonBrandonNew btnUsed,
      @NonNull LinearLayout btnUsedLl, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView closeDeletedPopupIv, @NonNull ConstraintLayout codeLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView headerImage,
      @NonNull LinearLayout linearAddTags, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageView periodVoucherImageview, @NonNull TextView periodVoucherLevel,
      @NonNull TextView periodVoucherText, @NonNull RelativeLayout relativeLevel,
      @NonNull AppCompatImageView rulesAmountImageView, @NonNull TextView rulesAmountLevel,
      @NonNull TextView rulesAmountText, @NonNull CardView snackBarView,
      @NonNull HorizontalScrollView tagsHorizontalView, @NonNull WebView termAndConditionWebView,
      @NonNull TextViewPrice textOriginalSocoPointsStrike,
      @NonNull ConstraintLayout textOriginalSocoPointsStrikeLL, @NonNull TextView textPartnerName,
      @NonNull TextView textSellingSocoPoints, @NonNull TextView textTerms,
      @NonNull TextView textTitle, @NonNull TextView tvVoucherCode,
      @NonNull TextView tvVoucherTitle, @NonNull WebView voucherDescriptionText,
      @NonNull AppCompatImageView voucherImage) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.btnShowCode = btnShowCode;
    this.btnUsed = btnUsed;
    this.btnUsedLl = btnUsedLl;
    this.close = close;
    this.closeDeletedPopupIv = closeDeletedPopupIv;
    this.codeLayout = codeLayout;
    this.constraintLayout = constraintLayout;
    this.headerImage = headerImage;
    this.linearAddTags = linearAddTags;
    this.nestedScrollView = nestedScrollView;
    this.periodVoucherImageview = periodVoucherImageview;
    this.periodVoucherLevel = periodVoucherLevel;
    this.periodVoucherText = periodVoucherText;
    this.relativeLevel = relativeLevel;
    this.rulesAmountImageView = rulesAmountImageView;
    this.rulesAmountLevel = rulesAmountLevel;
    this.rulesAmountText = rulesAmountText;
    this.snackBarView = snackBarView;
    this.tagsHorizontalView = tagsHorizontalView;
    this.termAndConditionWebView = termAndConditionWebView;
    this.textOriginalSocoPointsStrike = textOriginalSocoPointsStrike;
    this.textOriginalSocoPointsStrikeLL = textOriginalSocoPointsStrikeLL;
    this.textPartnerName = textPartnerName;
    this.textSellingSocoPoints = textSellingSocoPoints;
    this.textTerms = textTerms;
    this.textTitle = textTitle;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherTitle = tvVoucherTitle;
    this.voucherDescriptionText = voucherDescriptionText;
    this.voucherImage = voucherImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout directly.
    return rootView;
  }

  @NonNull
  public static BottomsheetBxVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment leaves the root without container layout params;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBxVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so root is the layout's RelativeLayout and not the
    // parent, which keeps bind's cast valid. Passing parent still lets the inflater build matching
    // layout params. When attachToParent is true, the view is then added by hand, and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_bx_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBxVoucherDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block before the constructor call, so no partially bound instance can
    // be created; control falls to the exception with id set to the failing lookup.
    missingId: {
      id = R.id.alert_icon;
      // findChildViewById searches rootView's descendants and infers its return type from this
      // assignment. A view whose ID matches but whose class does not throws ClassCastException
      // instead of reaching the break.
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.btnShowCode;
      TextView btnShowCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCode == null) {
        break missingId;
      }

      id = R.id.btn_used;
      ButtonBrandonNew btnUsed = ViewBindings.findChildViewById(rootView, id);
      if (btnUsed == null) {
        break missingId;
      }

      id = R.id.btn_used_ll;
      LinearLayout btnUsedLl = ViewBindings.findChildViewById(rootView, id);
      if (btnUsedLl == null) {
        break missingId;
      }

      // The ID here is close and the field is close; ID and field name coincide for this view and
      // for codeLayout-style names only after camel-casing.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_deleted_popup_iv;
      AppCompatImageView closeDeletedPopupIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDeletedPopupIv == null) {
        break missingId;
      }

      id = R.id.code_layout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.nestedScrollView;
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

      id = R.id.snackBarView;
      CardView snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.tags_horizontal_view;
      HorizontalScrollView tagsHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (tagsHorizontalView == null) {
        break missingId;
      }

      id = R.id.termAndConditionWebView;
      WebView termAndConditionWebView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionWebView == null) {
        break missingId;
      }

      id = R.id.text_original_soco_points_strike;
      // If the view under this ID exists but is a plain TextView rather than TextViewPrice, the
      // assignment throws ClassCastException.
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

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherDescriptionText;
      // The second WebView lookup; as with termAndConditionWebView, a missing view breaks out with
      // id set to R.id.voucherDescriptionText.
      WebView voucherDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionText == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      // Last lookup in the sequence, so its ID is reported only when all 31 earlier views were
      // found.
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root cast happens last, so a
      // non-RelativeLayout root gives ClassCastException even though every child was present.
      return new BottomsheetBxVoucherDetailBinding((RelativeLayout) rootView, alertIcon, alertText,
          btnShowCode, btnUsed, btnUsedLl, close, closeDeletedPopupIv, codeLayout, constraintLayout,
          headerImage, linearAddTags, nestedScrollView, periodVoucherImageview, periodVoucherLevel,
          periodVoucherText, relativeLevel, rulesAmountImageView, rulesAmountLevel, rulesAmountText,
          snackBarView, tagsHorizontalView, termAndConditionWebView, textOriginalSocoPointsStrike,
          textOriginalSocoPointsStrikeLL, textPartnerName, textSellingSocoPoints, textTerms,
          textTitle, tvVoucherCode, tvVoucherTitle, voucherDescriptionText, voucherImage);
    }
    // getResourceName turns the last ID tried into its package:id/name form. For example, if every
    // view through tvVoucherCode is found but tvVoucherTitle is not, the message ends in
    // id/tvVoucherTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
