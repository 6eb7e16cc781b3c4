/*
 * Binds tooltip_profile_tab_points_rewards, whose RelativeLayout root holds three TextViewBrandon
 * children: a done button plus title and description text for points and rewards. Either inflate
 * overload creates the tree and ends in bind. bind looks up btnDone, then the title, then the
 * description. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TooltipProfileTabPointsRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon btnDone;

  @NonNull
  public final TextViewBrandon textReviewPointsRewards;

  @NonNull
  public final TextViewBrandon textReviewPointsRewardsDesc;

  private TooltipProfileTabPointsRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon btnDone, @NonNull TextViewBrandon textReviewPointsRewards,
      @NonNull TextViewBrandon textReviewPointsRewardsDesc) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.textReviewPointsRewards = textReviewPointsRewards;
    this.textReviewPointsRewardsDesc = textReviewPointsRewardsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipProfileTabPointsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipProfileTabPointsRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent at this point. The view is added in the branch below, so
    // passing attachToParent true with no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tooltip_profile_tab_points_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipProfileTabPointsRewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDone;
      TextViewBrandon btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The resource ids use underscore names while the fields use camel case; the lookup depends
      // only on the resource id, so renaming a field leaves it working.
      id = R.id.text_review_points_rewards;
      TextViewBrandon textReviewPointsRewards = ViewBindings.findChildViewById(rootView, id);
      if (textReviewPointsRewards == null) {
        break missingId;
      }

      id = R.id.text_review_points_rewards_desc;
      TextViewBrandon textReviewPointsRewardsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewPointsRewardsDesc == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new TooltipProfileTabPointsRewardsBinding((RelativeLayout) rootView, btnDone,
          textReviewPointsRewards, textReviewPointsRewardsDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only the description produces a message ending in
    // id/text_review_points_rewards_desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
