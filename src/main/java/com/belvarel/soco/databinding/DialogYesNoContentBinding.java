/*
 * Gives typed access to the dialog_yes_no_content layout: a LinearLayout root and three
 * TextViewBrandon children found by IDs desc_dialog_no, desc_dialog_yes and desc_dialog_yes_no.
 * Both inflate overloads delegate to bind, which fills every field or throws. No text or listeners
 * are set here, so callers populate the three labels after binding.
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

public final class DialogYesNoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon descDialogNo;

  @NonNull
  public final TextViewBrandon descDialogYes;

  @NonNull
  public final TextViewBrandon descDialogYesNo;

  private DialogYesNoContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon descDialogNo, @NonNull TextViewBrandon descDialogYes,
      @NonNull TextViewBrandon descDialogYesNo) {
    this.rootView = rootView;
    this.descDialogNo = descDialogNo;
    this.descDialogYes = descDialogYes;
    this.descDialogYesNo = descDialogYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the addView below attaches the root and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_yes_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order no, yes, yes_no, so if all three are missing the error names
      // desc_dialog_no.
      id = R.id.desc_dialog_no;
      TextViewBrandon descDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (descDialogNo == null) {
        break missingId;
      }

      id = R.id.desc_dialog_yes;
      TextViewBrandon descDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (descDialogYes == null) {
        break missingId;
      }

      id = R.id.desc_dialog_yes_no;
      TextViewBrandon descDialogYesNo = ViewBindings.findChildViewById(rootView, id);
      if (descDialogYesNo == null) {
        break missingId;
      }

      // The cast assumes bind received the layout's LinearLayout root.
      return new DialogYesNoContentBinding((LinearLayout) rootView, descDialogNo, descDialogYes,
          descDialogYesNo);
    }
    // getResourceName renders id as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
