/*
 * Binds the empty_view_get_member_referral_list layout, which exposes only its LinearLayout root.
 * inflate inflates the layout, optionally adds it to the parent, and calls bind. Because there are
 * no child lookups, bind only checks the root for null and casts it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class EmptyViewGetMemberReferralListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewGetMemberReferralListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewGetMemberReferralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewGetMemberReferralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.empty_view_get_member_referral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewGetMemberReferralListBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. Casting null to LinearLayout
    // succeeds in Java, so without this check a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new EmptyViewGetMemberReferralListBinding((LinearLayout) rootView);
  }
}
