/*
 * Wraps mask_confirmation_dialog, a ConstraintLayout root with four TextViewBrandon children, two
 * of them named as buttons. inflate creates the view tree and hands it to bind, which resolves the
 * children and throws if any is absent. The resulting final fields stay fixed afterwards.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class MaskConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon cancelBtn;

  @NonNull
  public final TextViewBrandon continueBtn;

  @NonNull
  public final TextViewBrandon textConfirmationDesc;

  @NonNull
  public final TextViewBrandon txtConfirmHeader;

  private MaskConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon cancelBtn, @NonNull TextViewBrandon continueBtn,
      @NonNull TextViewBrandon textConfirmationDesc, @NonNull TextViewBrandon txtConfirmHeader) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.textConfirmationDesc = textConfirmationDesc;
    this.txtConfirmHeader = txtConfirmHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only supplies layout params. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.mask_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves cancelBtn, continueBtn, text_confirmation_desc and txt_confirm_header in that order.
   * The first absent one decides the error, so if two are missing only the earlier one is
   * reported.
   */
  @NonNull
  public static MaskConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextViewBrandon cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextViewBrandon continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.text_confirmation_desc;
      TextViewBrandon textConfirmationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmationDesc == null) {
        break missingId;
      }

      id = R.id.txt_confirm_header;
      TextViewBrandon txtConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new MaskConfirmationDialogBinding((ConstraintLayout) rootView, cancelBtn, continueBtn,
          textConfirmationDesc, txtConfirmHeader);
    }
    // id still holds the id whose lookup failed, and its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
