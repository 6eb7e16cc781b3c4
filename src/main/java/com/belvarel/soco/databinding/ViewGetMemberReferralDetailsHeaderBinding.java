/*
 * Binds the header of a referral details screen: a LinearLayout root with two TextViews for the
 * referral member total and the points total. The inflate overloads create the views and pass the
 * root to bind. bind finds both TextViews by id, member first and then points, and either returns
 * a binding holding them or throws naming the first id not found. The binding holds no state
 * besides these views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewGetMemberReferralDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalReferralMember;

  @NonNull
  public final TextView totalReferralPoints;

  private ViewGetMemberReferralDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalReferralMember, @NonNull TextView totalReferralPoints) {
    this.rootView = rootView;
    this.totalReferralMember = totalReferralMember;
    this.totalReferralPoints = totalReferralPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetMemberReferralDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetMemberReferralDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The view is attached by addView below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_get_member_referral_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetMemberReferralDetailsHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.totalReferralMember;
      TextView totalReferralMember = ViewBindings.findChildViewById(rootView, id);
      if (totalReferralMember == null) {
        break missingId;
      }

      id = R.id.totalReferralPoints;
      TextView totalReferralPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalReferralPoints == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. The cast to LinearLayout fails if the root
      // view is of another type.
      return new ViewGetMemberReferralDetailsHeaderBinding((LinearLayout) rootView,
          totalReferralMember, totalReferralPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
