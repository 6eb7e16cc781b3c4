/*
 * Binds a two-choice dialog layout whose LinearLayout root carries a title, description and yes
 * and no texts. inflate builds the tree from dialog_brandon and hands it to bind. bind looks up
 * the four text views by id and throws with the missing id's name on the first failure. Unlike the
 * other fields, dialogLayout is not looked up; it is the root itself.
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

public final class DialogBrandonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon descDialog;

  /**
   * Refers to the same object as rootView, so changes made through either one apply to the same
   * view.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon noDialog;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  private DialogBrandonBinding(@NonNull LinearLayout rootView, @NonNull TextViewBrandon descDialog,
      @NonNull LinearLayout dialogLayout, @NonNull TextViewBrandon noDialog,
      @NonNull TextViewBrandon titleDialog, @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.noDialog = noDialog;
    this.titleDialog = titleDialog;
    this.yesDialog = yesDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is detached after this call; addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_brandon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block gives every failed lookup a single exit, where the id from that lookup is
    // turned into a message.
    missingId: {
      id = R.id.desc_dialog;
      TextViewBrandon descDialog = ViewBindings.findChildViewById(rootView, id);
      if (descDialog == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot fail with a missing id. A
      // root that is not a LinearLayout throws ClassCastException here, before the no_dialog
      // lookup.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // id is reassigned only for real lookups. After the cast above, it still holds
      // R.id.desc_dialog until this line.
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

      // The root is passed twice, once as rootView and once as dialogLayout.
      return new DialogBrandonBinding((LinearLayout) rootView, descDialog, dialogLayout, noDialog,
          titleDialog, yesDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
