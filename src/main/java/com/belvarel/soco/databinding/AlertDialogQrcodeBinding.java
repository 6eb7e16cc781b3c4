/*
 * Holds typed references to the views of the alert_dialog_qrcode layout. The inflate overloads
 * build the view tree and pass it to bind, which checks the three TextViewBrandon children by id
 * in order and throws, naming the first one that is missing. The root LinearLayout is exposed
 * twice: as the private root behind getRoot and as the public dialogLayout field.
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

public final class AlertDialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, set by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextViewBrandon productNot;

  @NonNull
  public final TextViewBrandon productNotText;

  @NonNull
  public final TextViewBrandon scanText;

  private AlertDialogQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull TextViewBrandon productNot,
      @NonNull TextViewBrandon productNotText, @NonNull TextViewBrandon scanText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.productNot = productNot;
    this.productNotText = productNotText;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that inflate returns the layout's own root rather
    // than the parent, while the parent still provides the layout params.
    View root = inflater.inflate(R.layout.alert_dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no null check because it is the root itself; a root that is not a LinearLayout fails
      // here with ClassCastException before any lookup runs.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.productNot;
      TextViewBrandon productNot = ViewBindings.findChildViewById(rootView, id);
      if (productNot == null) {
        break missingId;
      }

      id = R.id.productNotText;
      TextViewBrandon productNotText = ViewBindings.findChildViewById(rootView, id);
      if (productNotText == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextViewBrandon scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      return new AlertDialogQrcodeBinding((LinearLayout) rootView, dialogLayout, productNot,
          productNotText, scanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
