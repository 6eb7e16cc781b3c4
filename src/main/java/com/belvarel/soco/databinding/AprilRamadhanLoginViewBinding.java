/*
 * Binds the april_ramadhan_login_view layout, a ConstraintLayout root, to its two text views.
 * inflate creates the layout and hands it to bind, which requires both IDs and throws naming the
 * first one it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AprilRamadhanLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginTV;

  @NonNull
  public final TextView registrationTv;

  private AprilRamadhanLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginTV, @NonNull TextView registrationTv) {
    this.rootView = rootView;
    this.loginTV = loginTV;
    this.registrationTv = registrationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AprilRamadhanLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AprilRamadhanLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.april_ramadhan_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks loginTV before registrationTv, so when both are missing the message names loginTV.
   */
  @NonNull
  public static AprilRamadhanLoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginTV;
      TextView loginTV = ViewBindings.findChildViewById(rootView, id);
      if (loginTV == null) {
        break missingId;
      }

      id = R.id.registrationTv;
      TextView registrationTv = ViewBindings.findChildViewById(rootView, id);
      if (registrationTv == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AprilRamadhanLoginViewBinding((ConstraintLayout) rootView, loginTV,
          registrationTv);
    }
    // id still holds the ID of the lookup that returned null, which is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
