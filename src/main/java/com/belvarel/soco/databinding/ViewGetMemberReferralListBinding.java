/*
 * Holds the views of one referral list row: a LinearLayout root with date and details TextViews.
 * inflate creates the tree from the layout and calls bind. bind finds date first and details
 * second, and throws with the resource name of whichever is missing first. Otherwise the views are
 * stored in final fields for direct access.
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

public final class ViewGetMemberReferralListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView details;

  private ViewGetMemberReferralListBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView details) {
    this.rootView = rootView;
    this.date = date;
    this.details = details;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetMemberReferralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetMemberReferralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and attaching afterwards lets both inflate paths share bind. If
    // attachToParent is true but parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_get_member_referral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetMemberReferralListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      return new ViewGetMemberReferralListBinding((LinearLayout) rootView, date, details);
    }
    // This line is reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
