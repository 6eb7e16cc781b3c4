/*
 * Binds the package dialog layout, a ConstraintLayout root holding a confirm button, a close
 * image, four LinearLayout containers and three text views. inflate builds the layout and hands
 * its root to bind, which can also be given a root inflated elsewhere. bind looks up the nine
 * children in a fixed order and stops at the first absent one, so the exception names only that
 * one even when several are missing. Every field of a returned binding is therefore non-null, and
 * callers may use the fields without null checks.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogPackagePesananBinding implements ViewBinding {
  /**
   * Private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewBrandon textMail;

  @NonNull
  public final TextViewBrandon textMsg;

  @NonNull
  public final TextViewBrandon txtReceived;

  /**
   * Private; only bind calls it, after all nine lookups have succeeded.
   */
  private DialogPackagePesananBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull AppCompatImageView imgCross,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull LinearLayout lay3,
      @NonNull LinearLayout layout, @NonNull TextViewBrandon textMail,
      @NonNull TextViewBrandon textMsg, @NonNull TextViewBrandon txtReceived) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imgCross = imgCross;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.layout = layout;
    this.textMail = textMail;
    this.textMsg = textMsg;
    this.txtReceived = txtReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackagePesananBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackagePesananBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on below rather than here. A true value with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_package_pesanan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackagePesananBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_confirm;
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      // This ID is written with the full package name, but it names the same R class as the other
      // IDs in this method.
      id = com.belvarel.soco.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_mail;
      TextViewBrandon textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPackagePesananBinding((ConstraintLayout) rootView, buttonConfirm, imgCross,
          lay1, lay2, lay3, layout, textMail, textMsg, txtReceived);
    }
    // Example: with button_confirm and img_cross present but lay1 absent, the third check breaks
    // out, and the message names lay1 even if lay2 and lay3 are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
