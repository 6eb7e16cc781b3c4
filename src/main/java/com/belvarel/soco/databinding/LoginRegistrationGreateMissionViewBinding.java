/*
 * Binds the login_registration_greate_mission_view layout to five required children under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind resolves each id in declaration order, leaves the labeled block at the first
 * null, and turns that id into its resource name for the exception. The binding exposes the
 * children as public final fields and the root only through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LoginRegistrationGreateMissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView loginRegistrationTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView registrationTv;

  @NonNull
  public final AppCompatImageView voucherEditLayout;

  private LoginRegistrationGreateMissionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoIcon, @NonNull TextView loginRegistrationTv,
      @NonNull TextView loginTv, @NonNull TextView registrationTv,
      @NonNull AppCompatImageView voucherEditLayout) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.loginRegistrationTv = loginRegistrationTv;
    this.loginTv = loginTv;
    this.registrationTv = registrationTv;
    this.voucherEditLayout = voucherEditLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegistrationGreateMissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegistrationGreateMissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_registration_greate_mission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegistrationGreateMissionViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups are checked one at a time. A layout missing both loginTv and
    // voucherEditLayout reports loginTv, since the block is left at the first failure.
    missingId: {
      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loginRegistrationTv;
      TextView loginRegistrationTv = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistrationTv == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.registrationTv;
      TextView registrationTv = ViewBindings.findChildViewById(rootView, id);
      if (registrationTv == null) {
        break missingId;
      }

      id = R.id.voucherEditLayout;
      // The target type comes from this variable, so a view with this id that is not an
      // AppCompatImageView causes a ClassCastException rather than a null.
      AppCompatImageView voucherEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditLayout == null) {
        break missingId;
      }

      return new LoginRegistrationGreateMissionViewBinding((ConstraintLayout) rootView, infoIcon,
          loginRegistrationTv, loginTv, registrationTv, voucherEditLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. The
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
