/*
 * Wraps the redemption-success bottom sheet layout so callers reach its views through typed fields
 * instead of repeated lookups. The constructor is private, so a binding comes only from the static
 * inflate or bind methods. inflate builds the view tree from
 * R.layout.bottomsheet_redemption_success and hands the root to bind. bind finds each required
 * child by id, checks that it is present and passes them all to the constructor. Every field is
 * final and set once there, so a binding keeps the same view objects for its whole life.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

/**
 * Holds one final reference per required view of the layout; the root is private and reached only
 * through getRoot, while each child is a public field.
 */
public final class BottomsheetRedemptionSuccessBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to RelativeLayout; bind throws
   * ClassCastException before construction if the inflated root is some other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRedeemLl;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView diSiniSpannableText;

  /**
   * Typed as the app's ButtonBrandonNew, so the layout must create that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonBrandonNew goToMyRewards;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatImageView ivDot1;

  @NonNull
  public final AppCompatImageView ivDot2;

  @NonNull
  public final LinearLayout linearPointsTotal;

  @NonNull
  public final RelativeLayout linearSummary;

  @NonNull
  public final TextView rulesAmountText;

  @NonNull
  public final TextView summaryLevel;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textPointsHead;

  @NonNull
  public final TextView textRedeemAgain;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted; bind checks only that it is
   * present.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView voucherPeriodTextView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks and only stores references.
   */
  private BottomsheetRedemptionSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRedeemLl, @NonNull AppCompatImageView close,
      @NonNull TextView diSiniSpannableText, @NonNull ButtonBrandonNew goToMyRewards,
      @NonNull AppCompatImageView headerImage, @NonNull AppCompatImageView imageHeader,
      @NonNull AppCompatImageView ivDot1, @NonNull AppCompatImageView ivDot2,
      @NonNull LinearLayout linearPointsTotal, @NonNull RelativeLayout linearSummary,
      @NonNull TextView rulesAmountText, @NonNull TextView summaryLevel,
      @NonNull TextView textHeader, @NonNull TextView textPointsHead,
      @NonNull TextView textRedeemAgain, @NonNull TextView textSecondary,
      @NonNull TextView textSocoPoints, @NonNull TextView textTitle, @NonNull View viewLine,
      @NonNull TextView voucherPeriodTextView) {
    this.rootView = rootView;
    this.btnRedeemLl = btnRedeemLl;
    this.close = close;
    this.diSiniSpannableText = diSiniSpannableText;
    this.goToMyRewards = goToMyRewards;
    this.headerImage = headerImage;
    this.imageHeader = imageHeader;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.linearPointsTotal = linearPointsTotal;
    this.linearSummary = linearSummary;
    this.rulesAmountText = rulesAmountText;
    this.summaryLevel = summaryLevel;
    this.textHeader = textHeader;
    this.textPointsHead = textPointsHead;
    this.textRedeemAgain = textRedeemAgain;
    this.textSecondary = textSecondary;
    this.textSocoPoints = textSocoPoints;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
    this.voucherPeriodTextView = voucherPeriodTextView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the root
   * as a layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater drops the root's own layout params and the root stays
   * detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomsheetRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // used only to build the root's layout params, and attaching is done below by addView. This
    // keeps root as the layout's own root view, whereas inflate returns the parent when it
    // attaches.
    View root = inflater.inflate(R.layout.bottomsheet_redemption_success, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRedemptionSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each lookup so that, when the
    // block is left by a break, it still names the view that was not found.
    int id;
    // Labeled block acting as a single failure exit: any lookup that returns null breaks out of
    // it, skipping the return and falling through to the exception. Lookups run in field order, so
    // with both close and headerImage absent, the message names close.
    missingId: {
      id = R.id.btn_redeem_ll;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // with this id but a different class fails here with ClassCastException rather than at the
      // null check.
      LinearLayout btnRedeemLl = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemLl == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.diSiniSpannableText;
      TextView diSiniSpannableText = ViewBindings.findChildViewById(rootView, id);
      if (diSiniSpannableText == null) {
        break missingId;
      }

      id = R.id.goToMyRewards;
      ButtonBrandonNew goToMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (goToMyRewards == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_header;
      AppCompatImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      AppCompatImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      AppCompatImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.linear_points_total;
      LinearLayout linearPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearPointsTotal == null) {
        break missingId;
      }

      id = R.id.linear_summary;
      RelativeLayout linearSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearSummary == null) {
        break missingId;
      }

      id = R.id.rulesAmountText;
      TextView rulesAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rulesAmountText == null) {
        break missingId;
      }

      id = R.id.summaryLevel;
      TextView summaryLevel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLevel == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_points_head;
      TextView textPointsHead = ViewBindings.findChildViewById(rootView, id);
      if (textPointsHead == null) {
        break missingId;
      }

      id = R.id.text_redeem_again;
      TextView textRedeemAgain = ViewBindings.findChildViewById(rootView, id);
      if (textRedeemAgain == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.textSocoPoints;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voucherPeriodTextView;
      TextView voucherPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherPeriodTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast comes last, so a missing
      // child is reported before a wrong root type would be.
      return new BottomsheetRedemptionSuccessBinding((RelativeLayout) rootView, btnRedeemLl, close,
          diSiniSpannableText, goToMyRewards, headerImage, imageHeader, ivDot1, ivDot2,
          linearPointsTotal, linearSummary, rulesAmountText, summaryLevel, textHeader,
          textPointsHead, textRedeemAgain, textSecondary, textSocoPoints, textTitle, viewLine,
          voucherPeriodTextView);
    }
    // Turns the numeric id into its resource name for a readable message, for example "Missing
    // required view with ID: com.belvarel.soco:id/close". getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind does not catch this, so it propagates through either inflate overload to the caller,
    // after inflation and any addView have already run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
