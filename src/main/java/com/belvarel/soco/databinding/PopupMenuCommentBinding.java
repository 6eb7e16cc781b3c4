/*
 * Binds the popup_menu_comment layout, whose root is a LinearLayout holding three LinearLayout
 * rows exposed as linearDelete, linearEdit and linearReport. bind looks the rows up in that order
 * and constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException with the missing view's resource name.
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

public final class PopupMenuCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearReport;

  private PopupMenuCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearReport) {
    this.rootView = rootView;
    this.linearDelete = linearDelete;
    this.linearEdit = linearEdit;
    this.linearReport = linearReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_comment, parent, false);
    // Only the caller's flag decides attachment; a null parent with attachToParent true throws
    // when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_delete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linear_report;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new PopupMenuCommentBinding((LinearLayout) rootView, linearDelete, linearEdit,
          linearReport);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
