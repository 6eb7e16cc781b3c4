/*
 * Holds typed references to the views of the activity_verification_confirm layout, so callers can
 * reach them without repeating id lookups. A binding comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing an exception with that view's resource name. Only when every
 * view is found does it build the binding, whose fields are final.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityVerificationConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon changeNumberBtn;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextViewBrandon numberConfirmationReal;

  @NonNull
  public final TextViewBrandon numberConfirmationText;

  @NonNull
  public final TextViewBrandon phoneNumberText;

  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  @NonNull
  public final TextViewBrandon yesConfirmationBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityVerificationConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon changeNumberBtn, @NonNull ErrorView errorView,
      @NonNull TextViewBrandon numberConfirmationReal,
      @NonNull TextViewBrandon numberConfirmationText, @NonNull TextViewBrandon phoneNumberText,
      @NonNull ToolbarContent toolbarLoginRegistration, @NonNull TextViewBrandon yesConfirmationBtn) {
    this.rootView = rootView;
    this.changeNumberBtn = changeNumberBtn;
    this.errorView = errorView;
    this.numberConfirmationReal = numberConfirmationReal;
    this.numberConfirmationText = numberConfirmationText;
    this.phoneNumberText = phoneNumberText;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
    this.yesConfirmationBtn = yesConfirmationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the layout's top-level view
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityVerificationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params from the XML are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Attaching is done by hand below, which keeps the view handed to bind correct.
    View root = inflater.inflate(R.layout.activity_verification_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationConfirmBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labelled block, so
    // reaching the return means all views were found.
    missingId: {
      id = R.id.change_number_btn;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id.
      TextViewBrandon changeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      // This is the generated id constant, so it always matches the error view's id in this
      // layout.
      id = R.id.error_View;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.number_confirmation_real;
      TextViewBrandon numberConfirmationReal = ViewBindings.findChildViewById(rootView, id);
      if (numberConfirmationReal == null) {
        break missingId;
      }

      id = R.id.number_confirmation_text;
      TextViewBrandon numberConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (numberConfirmationText == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      TextViewBrandon phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.toolbar_login_registration;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      id = R.id.yes_confirmation_btn;
      TextViewBrandon yesConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesConfirmationBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; binding a view of another type throws a
      // ClassCastException.
      return new ActivityVerificationConfirmBinding((LinearLayout) rootView, changeNumberBtn,
          errorView, numberConfirmationReal, numberConfirmationText, phoneNumberText,
          toolbarLoginRegistration, yesConfirmationBtn);
    }
    // Example: if change_number_btn and error_View are found but number_confirmation_real is not,
    // id is R.id.number_confirmation_real here, and the message ends with its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
