/*
 * Binds the dialog_delete_collection layout: a LinearLayout root with two TextViewBrandon labels
 * and two TextViewBrandon options, yes and no. bind looks up the four children by ID and throws on
 * the first one missing. dialogLayout is not looked up at all but is the root itself.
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

public final class DialogDeleteCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon delCollectionLabel;

  @NonNull
  public final TextViewBrandon delDesLabel;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from rootView rather than
   * by ID.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon noDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  private DialogDeleteCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon delCollectionLabel, @NonNull TextViewBrandon delDesLabel,
      @NonNull LinearLayout dialogLayout, @NonNull TextViewBrandon noDialog,
      @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.delCollectionLabel = delCollectionLabel;
    this.delDesLabel = delDesLabel;
    this.dialogLayout = dialogLayout;
    this.noDialog = noDialog;
    this.yesDialog = yesDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the result is always the layout root.
    // Attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCollectionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Checks run in the order shown, so with both no_dialog and yes_dialog absent the exception
    // names no_dialog.
    missingId: {
      id = R.id.delCollectionLabel;
      TextViewBrandon delCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (delCollectionLabel == null) {
        break missingId;
      }

      id = R.id.delDesLabel;
      TextViewBrandon delDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (delDesLabel == null) {
        break missingId;
      }

      // This is cast rather than looked up, so it never breaks out to the error. A root that is
      // not a LinearLayout throws ClassCastException here, before the last two lookups.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.no_dialog;
      TextViewBrandon noDialog = ViewBindings.findChildViewById(rootView, id);
      if (noDialog == null) {
        break missingId;
      }

      id = R.id.yes_dialog;
      TextViewBrandon yesDialog = ViewBindings.findChildViewById(rootView, id);
      if (yesDialog == null) {
        break missingId;
      }

      return new DialogDeleteCollectionBinding((LinearLayout) rootView, delCollectionLabel,
          delDesLabel, dialogLayout, noDialog, yesDialog);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
