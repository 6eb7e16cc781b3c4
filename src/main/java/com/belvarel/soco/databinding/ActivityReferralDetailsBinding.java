/*
 * Wraps the referral details screen's view tree so callers reach its back button, title, referral
 * list and empty-state block through typed fields instead of repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind finds each required child, stops at the first
 * one it cannot find, and only calls the private constructor once every lookup has succeeded. The
 * empty-state block is held as its own nested binding built from the view that was found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ActivityReferralDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerViewReferrals;

  /**
   * Holds the nested binding made from the view with id referralListEmptyView, not that view
   * itself; the block's children are reached through this binding's own fields.
   */
  @NonNull
  public final EmptyViewGetMemberReferralListBinding referralListEmptyView;

  @NonNull
  public final TextView title;

  private ActivityReferralDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerViewReferrals,
      @NonNull EmptyViewGetMemberReferralListBinding referralListEmptyView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerViewReferrals = recyclerViewReferrals;
    this.referralListEmptyView = referralListEmptyView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params suited to it, but attaching is
    // always left false here and done by addView below, so calling with attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the null check, so a break leaves id naming the first
    // missing view; if recyclerView_referrals and title were both absent, only
    // recyclerView_referrals would be reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView_referrals;
      RecyclerView recyclerViewReferrals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReferrals == null) {
        break missingId;
      }

      id = R.id.referralListEmptyView;
      View referralListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (referralListEmptyView == null) {
        break missingId;
      }
      EmptyViewGetMemberReferralListBinding binding_referralListEmptyView = EmptyViewGetMemberReferralListBinding.bind(referralListEmptyView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityReferralDetailsBinding((LinearLayout) rootView, back,
          recyclerViewReferrals, binding_referralListEmptyView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
