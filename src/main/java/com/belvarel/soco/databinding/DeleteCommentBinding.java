/*
 * Inflates or binds the delete_comment layout, a LinearLayout holding two ButtonBrandonNew views
 * found by the ids button_cancel and button_delete. inflate passes the new tree to bind, which
 * checks both buttons and either builds the binding or throws, naming the absent id.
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
import com.belvarel.soco.view.ButtonBrandonNew;

/**
 * Both button fields are non-null once built, because bind returns only after finding each one.
 */
public final class DeleteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonCancel;

  @NonNull
  public final ButtonBrandonNew buttonDelete;

  private DeleteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonCancel, @NonNull ButtonBrandonNew buttonDelete) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params, for callers that set the root as
    // content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by addView below, so a null parent
    // with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.delete_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // button_cancel is checked first, so if both buttons are missing, the exception names
    // button_cancel.
    missingId: {
      id = R.id.button_cancel;
      ButtonBrandonNew buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ButtonBrandonNew buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new DeleteCommentBinding((LinearLayout) rootView, buttonCancel, buttonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
