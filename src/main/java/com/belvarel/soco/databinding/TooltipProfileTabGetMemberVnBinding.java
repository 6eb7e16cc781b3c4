/*
 * Wraps the tooltip_profile_tab_get_member_vn layout. Its RelativeLayout root holds later and next
 * buttons of type TextViewBrandon, a CircleIndicator, and two TextViews for a review title and
 * description. inflate builds the tree from the layout resource and defers to bind. bind resolves
 * the five children in declaration order and stops at the first one missing. The finished binding
 * exposes each child as a non-null final field for the caller to fill and wire up.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.relex.circleindicator.CircleIndicator;

public final class TooltipProfileTabGetMemberVnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon buttonLater;

  @NonNull
  public final TextViewBrandon buttonNext;

  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textReviewDesc;

  private TooltipProfileTabGetMemberVnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon buttonLater, @NonNull TextViewBrandon buttonNext,
      @NonNull CircleIndicator pagerIndicator, @NonNull TextView textReview,
      @NonNull TextView textReviewDesc) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonNext = buttonNext;
    this.pagerIndicator = pagerIndicator;
    this.textReview = textReview;
    this.textReviewDesc = textReviewDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipProfileTabGetMemberVnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipProfileTabGetMemberVnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, with parent used only for layout params;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.tooltip_profile_tab_get_member_vn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipProfileTabGetMemberVnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With five lookups, the order decides the message. If both pagerIndicator and textReviewDesc
    // are absent, only pagerIndicator is named, because the block exits at the third check.
    missingId: {
      id = R.id.buttonLater;
      TextViewBrandon buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextViewBrandon buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      // findChildViewById is generic, so the variable type sets the result type. A view with this
      // id that is not a CircleIndicator fails with ClassCastException here rather than yielding
      // null.
      CircleIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.textReview;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.textReviewDesc;
      TextView textReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc == null) {
        break missingId;
      }

      return new TooltipProfileTabGetMemberVnBinding((RelativeLayout) rootView, buttonLater,
          buttonNext, pagerIndicator, textReview, textReviewDesc);
    }
    // The resource name of the last id assigned before the break becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
