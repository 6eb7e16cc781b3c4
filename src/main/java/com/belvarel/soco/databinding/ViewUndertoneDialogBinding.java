/*
 * Gives typed access to the view_undertone_dialog layout: its LinearLayout root and one
 * TextViewBrandon child held in doneDialog. A caller inflates through either overload or binds an
 * existing view. Every path reaches bind, which throws rather than build a binding with a missing
 * child.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewUndertoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon doneDialog;

  private ViewUndertoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon doneDialog) {
    this.rootView = rootView;
    this.doneDialog = doneDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUndertoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUndertoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_undertone_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUndertoneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done_dialog;
      // findChildViewById searches below rootView but not rootView itself, so the root cannot
      // satisfy this ID.
      TextViewBrandon doneDialog = ViewBindings.findChildViewById(rootView, id);
      if (doneDialog == null) {
        break missingId;
      }

      return new ViewUndertoneDialogBinding((LinearLayout) rootView, doneDialog);
    }
    // Reached only through the break. id still names the failed lookup, so the message carries
    // done_dialog's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
