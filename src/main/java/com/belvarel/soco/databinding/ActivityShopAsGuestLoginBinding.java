/*
 * Connects the activity_shop_as_guest_login layout to typed fields for its twelve required views,
 * among them a phone number field, its error text, a progress bar and a submit button. inflate
 * builds the view tree and hands its root to bind, while callers holding an existing tree call
 * bind themselves. bind walks the ids in a fixed order, breaks out at the first one not found and
 * throws with its resource name; otherwise it casts the root to ConstraintLayout and builds the
 * instance. No field is ever reassigned after construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShopAsGuestLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView instructionTv;

  /**
   * Held as AppCompatEditText, so a view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText phoneNoEt;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final AppCompatImageView profileIv;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ButtonBrandonNew submitBtn;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityShopAsGuestLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCodeTv, @NonNull AppCompatImageView countryImage,
      @NonNull TextView headerTv, @NonNull TextView instructionTv,
      @NonNull AppCompatEditText phoneNoEt, @NonNull TextView phoneNumberError,
      @NonNull AppCompatImageView profileIv, @NonNull ProgressBar progressLoading,
      @NonNull ButtonBrandonNew submitBtn, @NonNull ToolbarContent toolbar, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.headerTv = headerTv;
    this.instructionTv = instructionTv;
    this.phoneNoEt = phoneNoEt;
    this.phoneNumberError = phoneNumberError;
    this.profileIv = profileIv;
    this.progressLoading = progressLoading;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAsGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAsGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the inflater returns the layout root; with parent given,
    // the root still gets layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_shop_as_guest_login, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating means the binding wraps the layout root even when
      // attaching; a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAsGuestLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.country_code_tv;
      // A view found under this id is cast to TextView on assignment, so a different class throws
      // ClassCastException rather than reaching the break.
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.instruction_tv;
      TextView instructionTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.phone_no_et;
      AppCompatEditText phoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEt == null) {
        break missingId;
      }

      // If phone_number_error is the only absent view, the first five lookups pass and this sixth
      // one breaks out with id set to it.
      id = R.id.phone_number_error;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      AppCompatImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ButtonBrandonNew submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a missing view is reported first and a
      // root of another type then throws ClassCastException.
      return new ActivityShopAsGuestLoginBinding((ConstraintLayout) rootView, countryCodeTv,
          countryImage, headerTv, instructionTv, phoneNoEt, phoneNumberError, profileIv,
          progressLoading, submitBtn, toolbar, view1, view2);
    }
    // Turns the failing numeric id back into its resource name for the message; with several views
    // absent, only the first in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
