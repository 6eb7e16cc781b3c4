/*
 * Inflates or binds the delete_dialog_shipping layout, whose root is a CardView, and keeps typed
 * references to it and six children: four TextViewBrandon labels or actions, an ImageView and an
 * inner LinearLayout. The root appears twice, as the private rootView returned by getRoot and as
 * the public cardViewLayout, and both hold the same object. bind fills cardViewLayout by casting
 * before any lookup, then finds each child by id and throws on the first one that is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances are built only by bind, and all public fields are set once and never null.
 */
public final class DeleteDialogShippingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as getRoot, not to a separate child.
   */
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final TextViewBrandon descDialog;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextViewBrandon noDialog;

  @NonNull
  public final TextViewBrandon titleDialog;

  @NonNull
  public final TextViewBrandon yesDialog;

  private DeleteDialogShippingBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLayout, @NonNull TextViewBrandon descDialog,
      @NonNull LinearLayout dialogLayout, @NonNull ImageView ivCross,
      @NonNull TextViewBrandon noDialog, @NonNull TextViewBrandon titleDialog,
      @NonNull TextViewBrandon yesDialog) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.descDialog = descDialog;
    this.dialogLayout = dialogLayout;
    this.ivCross = ivCross;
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
  public static DeleteDialogShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params. When attachToParent is true,
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.delete_dialog_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the card, so it is taken by a cast rather than a lookup. A root that is
      // not a CardView throws ClassCastException here, before any missing-view check.
      CardView cardViewLayout = (CardView) rootView;

      // From here on, id is set before each lookup, so after a break it names the missing child.
      // For example, if ivCross is absent, the message names the ivCross id, and no_dialog is
      // never searched.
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

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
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

      // rootView and cardViewLayout are passed as the same instance, so getRoot and cardViewLayout
      // stay interchangeable.
      return new DeleteDialogShippingBinding((CardView) rootView, cardViewLayout, descDialog,
          dialogLayout, ivCross, noDialog, titleDialog, yesDialog);
    }
    // Converts the stored id to its package:id/name form, so the failure names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
