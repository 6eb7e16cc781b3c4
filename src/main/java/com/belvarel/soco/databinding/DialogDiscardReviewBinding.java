/*
 * Wraps the dialog_discard_review layout, a ConstraintLayout root containing a LinearLayout and
 * four TextViewBrandon views for title, description, yes and no. inflate creates the root, and
 * bind finds the five children by ID, throwing a NullPointerException that names the first absent
 * one. Only when all are found does the private constructor build the binding, and getRoot exposes
 * the ConstraintLayout.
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

public final class DialogDiscardReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon descDialog;

  /**
   * Found by the dialogLayout ID as a child of the root, so it is a separate view from getRoot.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon noDialog;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  private DialogDiscardReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon descDialog, @NonNull LinearLayout dialogLayout,
      @NonNull TextViewBrandon noDialog, @NonNull TextViewBrandon titleDialog,
      @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.noDialog = noDialog;
    this.titleDialog = titleDialog;
    this.yesDialog = yesDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-based layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the inflated root for bind. A true
    // attachToParent is handled by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discard_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardReviewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // The lookups share one id variable: if desc_dialog and dialogLayout exist but no_dialog does
    // not, id is left as no_dialog when the block is exited.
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

      id = R.id.no_dialog;
      TextViewBrandon noDialog = ViewBindings.findChildViewById(rootView, id);
      if (noDialog == null) {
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

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // when all children were found.
      return new DialogDiscardReviewBinding((ConstraintLayout) rootView, descDialog, dialogLayout,
          noDialog, titleDialog, yesDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
