/*
 * Gives typed access to the spinner_brandon layout, whose root is a FrameLayout holding an
 * EditTextBrandon and a TextInputLayoutBrandon. Both inflate overloads lead to bind, which finds
 * the two children by id and wraps them with the root. If either child is absent, bind throws a
 * NullPointerException naming the missing resource instead of returning.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextInputLayoutBrandon;

public final class SpinnerBrandonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextBrandon editTextSpinnerBrandon;

  @NonNull
  public final TextInputLayoutBrandon textInputLayoutSpinnerBrandon;

  private SpinnerBrandonBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextBrandon editTextSpinnerBrandon,
      @NonNull TextInputLayoutBrandon textInputLayoutSpinnerBrandon) {
    this.rootView = rootView;
    this.editTextSpinnerBrandon = editTextSpinnerBrandon;
    this.textInputLayoutSpinnerBrandon = textInputLayoutSpinnerBrandon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBrandonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBrandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, by the check below. The parent
    // still supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_brandon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBrandonBinding bind(@NonNull View rootView) {
    // When a required child is missing, `id` holds its id for the error below.
    int id;
    // The edit text is looked up before the input layout, so when both are missing the error names
    // edit_text_spinner_brandon.
    missingId: {
      id = R.id.edit_text_spinner_brandon;
      EditTextBrandon editTextSpinnerBrandon = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpinnerBrandon == null) {
        break missingId;
      }

      id = R.id.text_input_layout_spinner_brandon;
      TextInputLayoutBrandon textInputLayoutSpinnerBrandon = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSpinnerBrandon == null) {
        break missingId;
      }

      // The root is cast, not checked: a root other than a FrameLayout throws ClassCastException.
      return new SpinnerBrandonBinding((FrameLayout) rootView, editTextSpinnerBrandon,
          textInputLayoutSpinnerBrandon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
