/*
 * Binds the read-all notification dialog layout, whose root is a CardView holding a LinearLayout
 * and four TextViewBrandon views. inflate builds the layout and forwards its root to bind, and
 * bind may also be called on a root inflated elsewhere. cardViewLayout is not looked up like the
 * child views: bind casts the root itself, so cardViewLayout and getRoot return the same object.
 * bind returns a binding only when all five children are present; otherwise it throws, naming the
 * first missing one in lookup order.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogNotificationReadAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; both fields are set from the one root view in bind.
   */
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final TextViewBrandon descDialog;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon noDialog;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  /**
   * Private, so instances come only from bind.
   */
  private DialogNotificationReadAllBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLayout, @NonNull TextViewBrandon descDialog,
      @NonNull LinearLayout dialogLayout, @NonNull TextViewBrandon noDialog,
      @NonNull TextViewBrandon titleDialog, @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.noDialog = noDialog;
    this.titleDialog = titleDialog;
    this.yesDialog = yesDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationReadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationReadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_read_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationReadAllBinding bind(@NonNull View rootView) {
    // The root view itself is the card layout; each required child view is looked up and
    // the first one missing is reported by its ID.
    CardView cardViewLayout = (CardView) rootView;

    // The cast above runs first, so a root that is not a CardView throws ClassCastException before
    // any child lookup, even if children are also missing.
    int id;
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

      // rootView is cast a second time here. This cannot fail, because the same cast already
      // succeeded before the lookups.
      return new DialogNotificationReadAllBinding((CardView) rootView, cardViewLayout, descDialog,
          dialogLayout, noDialog, titleDialog, yesDialog);
    }
    // If dialogLayout and no_dialog were both absent, the lookup stops at dialogLayout and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
