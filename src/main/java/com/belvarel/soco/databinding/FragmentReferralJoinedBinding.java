/*
 * Gives typed access to the views of the fragment_referral_joined layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up ten children by id in a fixed order
 * and wraps the empty view in its own nested binding. It then builds the binding through the
 * private constructor, or throws a NullPointerException naming the first id it could not find. All
 * fields are final, so a binding keeps the views found at bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.RadioButtonsBrandon;

public final class FragmentReferralJoinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout baseLayout;

  /**
   * Holds a nested binding rather than a View; it is built from the child found under
   * R.id.empty_view, so its own views are reached through it.
   */
  @NonNull
  public final EmptyViewRefferalStatsListBinding emptyView;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final ImageView referralImgReward;

  @NonNull
  public final RadioButtonsBrandon referralJoinRbCompleted;

  @NonNull
  public final RadioButtonsBrandon referralJoinRbUncompleted;

  @NonNull
  public final RecyclerView referralJoinRecycler;

  @NonNull
  public final RadioGroup referralJoinRgroup;

  @NonNull
  public final TextView totalReferralPoints;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentReferralJoinedBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout baseLayout,
      @NonNull EmptyViewRefferalStatsListBinding emptyView, @NonNull RelativeLayout layoutPoint,
      @NonNull ImageView referralImgReward, @NonNull RadioButtonsBrandon referralJoinRbCompleted,
      @NonNull RadioButtonsBrandon referralJoinRbUncompleted,
      @NonNull RecyclerView referralJoinRecycler, @NonNull RadioGroup referralJoinRgroup,
      @NonNull TextView totalReferralPoints) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baseLayout = baseLayout;
    this.emptyView = emptyView;
    this.layoutPoint = layoutPoint;
    this.referralImgReward = referralImgReward;
    this.referralJoinRbCompleted = referralJoinRbCompleted;
    this.referralJoinRbUncompleted = referralJoinRbUncompleted;
    this.referralJoinRecycler = referralJoinRecycler;
    this.referralJoinRgroup = referralJoinRgroup;
    this.totalReferralPoints = totalReferralPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view handed to bind, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentReferralJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so that bind receives the layout's own
    // root rather than the parent. Passing attachToParent as true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_referral_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralJoinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the code after it, where id still
    // holds the id that failed. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.base_layout;
      CoordinatorLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built at once, so a child missing inside the empty view makes its
      // bind fail before the remaining lookups here run.
      EmptyViewRefferalStatsListBinding binding_emptyView = EmptyViewRefferalStatsListBinding.bind(emptyView);

      id = R.id.layout_point;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.referralImgReward;
      ImageView referralImgReward = ViewBindings.findChildViewById(rootView, id);
      if (referralImgReward == null) {
        break missingId;
      }

      id = R.id.referralJoinRbCompleted;
      RadioButtonsBrandon referralJoinRbCompleted = ViewBindings.findChildViewById(rootView, id);
      if (referralJoinRbCompleted == null) {
        break missingId;
      }

      id = R.id.referralJoinRbUncompleted;
      RadioButtonsBrandon referralJoinRbUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (referralJoinRbUncompleted == null) {
        break missingId;
      }

      id = R.id.referralJoinRecycler;
      RecyclerView referralJoinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referralJoinRecycler == null) {
        break missingId;
      }

      id = R.id.referralJoinRgroup;
      RadioGroup referralJoinRgroup = ViewBindings.findChildViewById(rootView, id);
      if (referralJoinRgroup == null) {
        break missingId;
      }

      id = R.id.totalReferralPoints;
      TextView totalReferralPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalReferralPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type would
      // throw ClassCastException here.
      return new FragmentReferralJoinedBinding((FrameLayout) rootView, appbar, baseLayout,
          binding_emptyView, layoutPoint, referralImgReward, referralJoinRbCompleted,
          referralJoinRbUncompleted, referralJoinRecycler, referralJoinRgroup, totalReferralPoints);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing referralImgReward,
    // for example, yields a message ending in "id/referralImgReward".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
