/*
 * Binds the dialog_pre_order_alert layout, whose root is a ConstraintLayout, exposing a
 * LinearLayout container and four TextViewBrandon views: descDialog, titleDialog, txtAddToBag and
 * txtCancel. inflate inflates the layout and calls bind. bind finds the five views in order and
 * either returns a complete binding or throws for the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogPreOrderAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon descDialog;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon txtAddToBag;

  @NonNull
  public final TextViewBrandon txtCancel;

  /**
   * Reached only from bind, with every view already found.
   */
  private DialogPreOrderAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon descDialog, @NonNull LinearLayout dialogLayout,
      @NonNull TextViewBrandon titleDialog, @NonNull TextViewBrandon txtAddToBag,
      @NonNull TextViewBrandon txtCancel) {
    this.rootView = rootView;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.titleDialog = titleDialog;
    this.txtAddToBag = txtAddToBag;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the returned root is unattached and carries no layout parameters built
   * by a parent.
   */
  @NonNull
  public static DialogPreOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so the flag passed here
    // stays false.
    View root = inflater.inflate(R.layout.dialog_pre_order_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreOrderAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // desc_dialog, dialogLayout, title_dialog, txt_add_to_bag and txt_cancel are checked in that
    // order. The first missing one leaves its id in id and skips the rest.
    missingId: {
      id = R.id.desc_dialog;
      TextViewBrandon descDialog = ViewBindings.findChildViewById(rootView, id);
      if (descDialog == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextViewBrandon titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.txt_add_to_bag;
      TextViewBrandon txtAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBag == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextViewBrandon txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a ConstraintLayout.
      return new DialogPreOrderAlertBinding((ConstraintLayout) rootView, descDialog, dialogLayout,
          titleDialog, txtAddToBag, txtCancel);
    }
    // The message takes the "package:type/entry" form, for example
    // "com.belvarel.soco:id/txt_add_to_bag".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
