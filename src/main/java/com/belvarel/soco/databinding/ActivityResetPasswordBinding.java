/*
 * Binds the reset-password screen: two password fields with their input layouts and visibility
 * toggle icons, a reset button, a loading indicator and a toolbar, all under a LinearLayout root.
 * inflate builds the tree from activity_reset_password and passes it to bind. bind resolves each
 * child by id and stops at the first missing one with a NullPointerException that names it. The
 * container field needs no lookup because it is the root itself, so that field and getRoot return
 * the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReset;

  /**
   * Typed as AppCompatEditText, so the view laid out under confirmNewPassword must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatEditText confirmNewPassword;

  @NonNull
  public final ImageView confirmPasswordVisible;

  @NonNull
  public final TextInputLayout inputLayoutNewConfirm;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Refers to the same instance as rootView; bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final LinearLayout resetPasswrodContainer;

  /**
   * Typed as the app's ToolbarContent view; the view under toolbarLoginRegistration must be of
   * that class.
   */
  @NonNull
  public final ToolbarContent toolbarLoginRegistration;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReset,
      @NonNull AppCompatEditText confirmNewPassword, @NonNull ImageView confirmPasswordVisible,
      @NonNull TextInputLayout inputLayoutNewConfirm,
      @NonNull TextInputLayout inputLayoutNewPassword, @NonNull AppCompatEditText newPassword,
      @NonNull ImageView passwordVisible, @NonNull ProgressBar progressLoading,
      @NonNull LinearLayout resetPasswrodContainer,
      @NonNull ToolbarContent toolbarLoginRegistration) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmPasswordVisible = confirmPasswordVisible;
    this.inputLayoutNewConfirm = inputLayoutNewConfirm;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.newPassword = newPassword;
    this.passwordVisible = passwordVisible;
    this.progressLoading = progressLoading;
    this.resetPasswrodContainer = resetPasswrodContainer;
    this.toolbarLoginRegistration = toolbarLoginRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here because attaching is left false; when
    // attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order, and id always holds the id of the view being checked, so the
    // exception names the first absent view even when several are missing.
    missingId: {
      id = R.id.buttonReset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.confirmNewPassword;
      AppCompatEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordVisible;
      ImageView confirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewConfirm;
      TextInputLayout inputLayoutNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewConfirm == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewPassword;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      ImageView passwordVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisible == null) {
        break missingId;
      }

      // Note the id is progress_loading while the field is progressLoading; the field name differs
      // from the id spelling.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // No id is assigned for this step, so it can never lead to the missing-view path; if the
      // root is not a LinearLayout, the cast throws ClassCastException here, before the toolbar is
      // looked up.
      LinearLayout resetPasswrodContainer = (LinearLayout) rootView;

      id = R.id.toolbarLoginRegistration;
      ToolbarContent toolbarLoginRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegistration == null) {
        break missingId;
      }

      // rootView and resetPasswrodContainer are passed the same view, cast twice, so both fields
      // end up holding one object.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, buttonReset,
          confirmNewPassword, confirmPasswordVisible, inputLayoutNewConfirm,
          inputLayoutNewPassword, newPassword, passwordVisible, progressLoading,
          resetPasswrodContainer, toolbarLoginRegistration);
    }
    // Only reached after a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
