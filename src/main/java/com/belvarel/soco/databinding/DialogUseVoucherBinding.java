/*
 * Gives typed access to the dialog_use_voucher layout: a ConstraintLayout root holding a close
 * image, an inner LinearLayout, and four TextViewBrandon labels for title, description, cancel and
 * proceed. Inflate builds the tree and delegates to bind. bind resolves all six children by ID and
 * either returns the binding or throws naming the first one missing. The views are exposed as
 * final public fields, and wiring clicks on btnClose, txtCancel or txtProceed is left to the
 * caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogUseVoucherBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, distinct from dialogLayout, which is a LinearLayout child found by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewBrandon descDialog;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon txtCancel;

  @NonNull
  public final TextViewBrandon txtProceed;

  private DialogUseVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextViewBrandon descDialog, @NonNull LinearLayout dialogLayout,
      @NonNull TextViewBrandon titleDialog, @NonNull TextViewBrandon txtCancel,
      @NonNull TextViewBrandon txtProceed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.titleDialog = titleDialog;
    this.txtCancel = txtCancel;
    this.txtProceed = txtProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_voucher, parent, false);
    // parent must be non-null here, since attaching is done by this explicit addView rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btn_close, desc_dialog, dialogLayout, title_dialog, txt_cancel, txt_proceed.
      // The checks stop at the first null, so a layout lacking both txt_cancel and txt_proceed
      // reports txt_cancel.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.txt_cancel;
      TextViewBrandon txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_proceed;
      TextViewBrandon txtProceed = ViewBindings.findChildViewById(rootView, id);
      if (txtProceed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogUseVoucherBinding((ConstraintLayout) rootView, btnClose, descDialog,
          dialogLayout, titleDialog, txtCancel, txtProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
