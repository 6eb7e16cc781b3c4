/*
 * Binds the activity_login_registration_container layout to typed fields: a fragment container, a
 * register button row, two bottom text views and a ToolbarContent, all under a RelativeLayout
 * root. Callers either inflate through one of the inflate overloads or pass an already inflated
 * root to bind, and both paths end in bind. bind resolves the five children in field order and
 * returns a holder only when each one was found. A missing child stops the search at once with a
 * NullPointerException that carries that view's resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityLoginRegistrationContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout contentButtonRegister;

  @NonNull
  public final TextView loginBottomText;

  @NonNull
  public final TextView loginBottomTextHeading;

  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  private ActivityLoginRegistrationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container, @NonNull LinearLayout contentButtonRegister,
      @NonNull TextView loginBottomText, @NonNull TextView loginBottomTextHeading,
      @NonNull ToolbarContent toolbarLoginRegistration) {
    this.rootView = rootView;
    this.container = container;
    this.contentButtonRegister = contentButtonRegister;
    this.loginBottomText = loginBottomText;
    this.loginBottomTextHeading = loginBottomTextHeading;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegistrationContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so inflate returns the layout root rather
    // than parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_registration_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegistrationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For a layout missing both container and
      // the toolbar, the message names container because it is checked first.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentButtonRegister;
      LinearLayout contentButtonRegister = ViewBindings.findChildViewById(rootView, R.id.contentButtonRegister);
      if (contentButtonRegister == null) {
        break missingId;
      }

      id = R.id.loginBottomText;
      TextView loginBottomText = ViewBindings.findChildViewById(rootView, R.id.loginBottomText);
      if (loginBottomText == null) {
        break missingId;
      }

      id = R.id.loginBottomTextHeading;
      TextView loginBottomTextHeading = ViewBindings.findChildViewById(rootView, R.id.loginBottomTextHeading);
      if (loginBottomTextHeading == null) {
        break missingId;
      }

      // This lookup passes a plain integer id rather than an R.id constant. The same value goes to
      // getResourceName if the view is absent.
      id = 2131367033;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, 2131367033);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      return new ActivityLoginRegistrationContainerBinding((RelativeLayout) rootView, container,
          contentButtonRegister, loginBottomText, loginBottomTextHeading, toolbarLoginRegistration);
    }
    // getResourceName turns the recorded id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
