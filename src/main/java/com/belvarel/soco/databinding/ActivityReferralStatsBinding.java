/*
 * Binds the referral statistics screen, exposing its back button, progress bar, error view, tab
 * strip, view pager, title, an inner container and an empty-state block as typed fields. inflate
 * builds the tree from activity_referral_stats and hands it to bind. bind looks up every required
 * child in a fixed order and throws on the first one not found, so a returned instance never has a
 * null field. The empty-state block is kept as a nested binding rather than as a raw view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class ActivityReferralStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's ErrorView class, so the view under this id must be an ErrorView; any other
   * class fails the implicit cast in bind with a ClassCastException, not the missing-view
   * exception.
   */
  @NonNull
  public final ErrorView referralErrorView;

  @NonNull
  public final LinearLayout referralLinear;

  /**
   * Nested binding created from the referralListEmptyView view, so that block's child views are
   * reached through this object.
   */
  @NonNull
  public final EmptyViewGetMemberReferralListBinding referralListEmptyView;

  @NonNull
  public final TabLayout referralTab;

  @NonNull
  public final ViewPager referralViewPager;

  @NonNull
  public final TextView title;

  private ActivityReferralStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar progressBar, @NonNull ErrorView referralErrorView,
      @NonNull LinearLayout referralLinear,
      @NonNull EmptyViewGetMemberReferralListBinding referralListEmptyView,
      @NonNull TabLayout referralTab, @NonNull ViewPager referralViewPager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.referralErrorView = referralErrorView;
    this.referralLinear = referralLinear;
    this.referralListEmptyView = referralListEmptyView;
    this.referralTab = referralTab;
    this.referralViewPager = referralViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order back, progress_bar, referralErrorView, referralLinear, referralListEmptyView,
    // referralTab, referralViewPager, title decides which id is reported: with referralTab and
    // title both absent, id still holds R.id.referralTab when the break fires.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralErrorView;
      ErrorView referralErrorView = ViewBindings.findChildViewById(rootView, id);
      if (referralErrorView == null) {
        break missingId;
      }

      id = R.id.referralLinear;
      LinearLayout referralLinear = ViewBindings.findChildViewById(rootView, id);
      if (referralLinear == null) {
        break missingId;
      }

      id = R.id.referralListEmptyView;
      View referralListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (referralListEmptyView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      EmptyViewGetMemberReferralListBinding binding_referralListEmptyView = EmptyViewGetMemberReferralListBinding.bind(referralListEmptyView);

      id = R.id.referralTab;
      TabLayout referralTab = ViewBindings.findChildViewById(rootView, id);
      if (referralTab == null) {
        break missingId;
      }

      id = R.id.referralViewPager;
      ViewPager referralViewPager = ViewBindings.findChildViewById(rootView, id);
      if (referralViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityReferralStatsBinding((LinearLayout) rootView, back, progressBar,
          referralErrorView, referralLinear, binding_referralListEmptyView, referralTab,
          referralViewPager, title);
    }
    // Reached only through a break, because the block otherwise ends in a return; getResourceName
    // turns the numeric id held in id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
