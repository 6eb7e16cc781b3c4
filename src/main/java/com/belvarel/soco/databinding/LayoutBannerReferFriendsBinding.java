/*
 * Binds layout_banner_refer_friends, whose only bound view is its root ConstraintLayout. bind
 * checks the root for null, casts it, and stores the same object both as the private root and as
 * the public constraintBannerRefer field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class LayoutBannerReferFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final ConstraintLayout constraintBannerRefer;

  private LayoutBannerReferFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBannerRefer) {
    this.rootView = rootView;
    this.constraintBannerRefer = constraintBannerRefer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerReferFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerReferFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_refer_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerReferFriendsBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation is not enforced; without it, a null root would
    // pass both casts and yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this id, so it is reused directly instead of being looked up as a
    // child.
    ConstraintLayout constraintBannerRefer = (ConstraintLayout) rootView;

    return new LayoutBannerReferFriendsBinding((ConstraintLayout) rootView, constraintBannerRefer);
  }
}
