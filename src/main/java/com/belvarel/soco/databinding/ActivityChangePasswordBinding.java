/*
 * Binds the ten child views of the activity_change_password layout. They are three
 * AppCompatEditText password fields, each with its own TextInputLayout, a ButtonBrandonNew, a
 * plain View named line, a ProgressBar and a ToolbarContent. The inflate overloads create the
 * layout and pass the root to bind. bind resolves each ID in order and builds the instance through
 * the private constructor, or throws naming the first missing ID. getRoot returns the top-level
 * ConstraintLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonChange;

  /**
   * Each password field is exposed both as its edit text and as a separate TextInputLayout field.
   * The two are looked up by their own IDs, not derived from each other.
   */
  @NonNull
  public final AppCompatEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final AppCompatEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Arguments follow bind's call order. The three edit texts and the three TextInputLayouts share
   * types, so swapping two of a kind compiles but misbinds them.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonChange, @NonNull AppCompatEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull AppCompatEditText currentPassword,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull View line,
      @NonNull AppCompatEditText newPassword, @NonNull TextInputLayout newPasswordLayout,
      @NonNull ProgressBar progressLoading, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.line = line;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result has every field non-null; any missing view aborts with an exception before
   * construction.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if button_change resolves but
    // confirm_password does not, the message names confirm_password.
    missingId: {
      id = R.id.button_change;
      ButtonBrandonNew buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      AppCompatEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The IDs mix styles (confirm_password beside confirmPasswordLayout), so each must match the
      // layout's spelling exactly or this lookup returns null.
      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.current_password;
      AppCompatEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_layout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_password;
      AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported one, so the ID value is unchanged.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type,
      // which is checked only after all ten lookups pass.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, buttonChange,
          confirmPassword, confirmPasswordLayout, currentPassword, currentPasswordLayout, line,
          newPassword, newPasswordLayout, progressLoading, toolbar);
    }
    // getResourceName gives the failing ID's resource name, and the NullPointerException carries
    // it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
