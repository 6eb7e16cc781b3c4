/*
 * Wraps the dialog_package_received layout and gives typed references to its root ConstraintLayout
 * and nine child views. Both inflate overloads end in bind, and bind can also take a view that was
 * inflated elsewhere. bind looks the children up in a fixed order and builds the binding only when
 * every lookup succeeds. The final fields are set once, in the private constructor, and do not
 * change afterwards.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogPackageReceivedBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so that getRoot can return that type instead of a plain
   * View.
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
  public final TextViewBrandon textMsg;

  @NonNull
  public final TextViewBrandon txtReceived;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DialogPackageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull AppCompatImageView imgCross,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull LinearLayout lay3,
      @NonNull LinearLayout layout, @NonNull TextViewBrandon textMsg,
      @NonNull TextViewBrandon txtReceived, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imgCross = imgCross;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.layout = layout;
    this.textMsg = textMsg;
    this.txtReceived = txtReceived;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent, so the layout's root is left unattached and gets
   * no layout parameters built by a parent.
   */
  @NonNull
  public static DialogPackageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is asked for; a non-null
    // parent still supplies layout parameters for the root, and the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_package_received, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageReceivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and lands on the throw, with id still holding the
    // lookup that failed. If lay1 is found but lay2 is not, the message names lay2, and lay3 and
    // the views after it are never searched.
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

      id = com.belvarel.soco.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a view of another class passed
      // to bind raises ClassCastException here.
      return new DialogPackageReceivedBinding((ConstraintLayout) rootView, buttonConfirm, imgCross,
          lay1, lay2, lay3, layout, textMsg, txtReceived, viewImage);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.belvarel.soco:id/button_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
