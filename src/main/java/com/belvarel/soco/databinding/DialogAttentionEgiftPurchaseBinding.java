/*
 * Holds typed references to the views of the e-gift purchase notice dialog: a confirm button, a
 * cross image, a message text and a received text, all under a ConstraintLayout root. Callers get
 * an instance from inflate, which inflates dialog_attention_egift_purchase and passes the result
 * to bind. They can also call bind directly on a view they already have. bind resolves the four
 * children by id, one after another, and stops at the first that is absent, throwing with that
 * id's resource name. The instance keeps no state beyond these final view references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogAttentionEgiftPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextViewBrandon textMsg;

  @NonNull
  public final TextViewBrandon txtReceived;

  private DialogAttentionEgiftPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull AppCompatImageView imgCross,
      @NonNull TextViewBrandon textMsg, @NonNull TextViewBrandon txtReceived) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imgCross = imgCross;
    this.textMsg = textMsg;
    this.txtReceived = txtReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionEgiftPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionEgiftPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which is what bind
    // needs. Passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_attention_egift_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionEgiftPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The ids here mix camelCase and snake_case names; each must match the layout exactly or the
      // lookup returns null.
      id = R.id.buttonConfirm;
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // If buttonConfirm was found but imgCross is missing, the break leaves id at R.id.imgCross,
      // so the message names that view.
      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextViewBrandon textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.txt_received;
      TextViewBrandon txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogAttentionEgiftPurchaseBinding((ConstraintLayout) rootView, buttonConfirm,
          imgCross, textMsg, txtReceived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
