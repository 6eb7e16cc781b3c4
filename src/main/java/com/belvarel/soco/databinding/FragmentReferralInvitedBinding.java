/*
 * Binds the referral-invited screen layout, whose FrameLayout root has an app bar, a coordinator
 * layout, a radio group, email and phone radio buttons, a recycler list and an included
 * empty-state view. inflate builds the layout and passes the root to bind. bind looks up each
 * child by id, wraps the empty-state view in its own EmptyViewRefferalStatsListBinding, and passes
 * everything to the private constructor. A view missing here throws a NullPointerException naming
 * its id. A view missing inside the empty-state layout fails within that nested bind instead.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.RadioButtonsBrandon;

public final class FragmentReferralInvitedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout baseLayout;

  /**
   * Holds the nested binding built from the view found under R.id.empty_view, not that view
   * itself.
   */
  @NonNull
  public final EmptyViewRefferalStatsListBinding emptyView;

  @NonNull
  public final RadioButtonsBrandon referralInviteRbEmail;

  @NonNull
  public final RadioButtonsBrandon referralInviteRbPhone;

  @NonNull
  public final RecyclerView referralInviteRecycler;

  @NonNull
  public final RadioGroup referralInviteRgroup;

  /**
   * Same object as rootView: bind casts the one root view for both, so this field and getRoot()
   * refer to a single FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  private FragmentReferralInvitedBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout baseLayout,
      @NonNull EmptyViewRefferalStatsListBinding emptyView,
      @NonNull RadioButtonsBrandon referralInviteRbEmail,
      @NonNull RadioButtonsBrandon referralInviteRbPhone,
      @NonNull RecyclerView referralInviteRecycler, @NonNull RadioGroup referralInviteRgroup,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baseLayout = baseLayout;
    this.emptyView = emptyView;
    this.referralInviteRbEmail = referralInviteRbEmail;
    this.referralInviteRbPhone = referralInviteRbPhone;
    this.referralInviteRecycler = referralInviteRecycler;
    this.referralInviteRgroup = referralInviteRgroup;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_referral_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralInvitedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = com.belvarel.soco.R.id.appbar;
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
      // Looked up as a plain View because it is only needed as the argument to the nested bind
      // below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the radio button and list lookups, so an error from inside the
      // empty-state layout is thrown here first and is not turned into this method's missing-view
      // message.
      EmptyViewRefferalStatsListBinding binding_emptyView = EmptyViewRefferalStatsListBinding.bind(emptyView);

      id = R.id.referral_invite_rb_email;
      RadioButtonsBrandon referralInviteRbEmail = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteRbEmail == null) {
        break missingId;
      }

      id = R.id.referral_invite_rb_phone;
      RadioButtonsBrandon referralInviteRbPhone = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteRbPhone == null) {
        break missingId;
      }

      id = R.id.referral_invite_recycler;
      RecyclerView referralInviteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteRecycler == null) {
        break missingId;
      }

      id = R.id.referral_invite_rgroup;
      RadioGroup referralInviteRgroup = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteRgroup == null) {
        break missingId;
      }

      // No lookup is needed, since root is the view passed in; this cast can only fail with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentReferralInvitedBinding((FrameLayout) rootView, appbar, baseLayout,
          binding_emptyView, referralInviteRbEmail, referralInviteRbPhone, referralInviteRecycler,
          referralInviteRgroup, root);
    }
    // Reached only by a break, never from the nested bind, whose exceptions propagate directly to
    // the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
