/*
 * Holds typed references to the views of the alert_max_layout layout: a LinearLayout root with
 * three TextViewBrandon children and an AppCompatImageView. Callers inflate it through either
 * inflate overload or hand an existing tree to bind. bind resolves the children by id and creates
 * the binding only if all four exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AlertMaxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon descDialog;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  private AlertMaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextViewBrandon descDialog,
      @NonNull LinearLayout dialogLayout, @NonNull AppCompatImageView imgCross,
      @NonNull TextViewBrandon titleDialog, @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.imgCross = imgCross;
    this.titleDialog = titleDialog;
    this.yesDialog = yesDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_max_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMaxLayoutBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so after a break it identifies the one that failed.
    int id;
    missingId: {
      id = R.id.desc_dialog;
      TextViewBrandon descDialog = ViewBindings.findChildViewById(rootView, id);
      if (descDialog == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it never triggers the missing-id path; if desc_dialog is
      // absent, the exception fires before this cast runs.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextViewBrandon titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.yes_dialog;
      TextViewBrandon yesDialog = ViewBindings.findChildViewById(rootView, id);
      if (yesDialog == null) {
        break missingId;
      }

      return new AlertMaxLayoutBinding((LinearLayout) rootView, descDialog, dialogLayout, imgCross,
          titleDialog, yesDialog);
    }
    // After a break, id holds the last id assigned; for example, a missing img_cross gives a
    // message ending in :id/img_cross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
