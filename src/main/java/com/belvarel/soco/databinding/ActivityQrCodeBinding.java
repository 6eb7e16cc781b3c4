/*
 * Binds the QR-code layout, whose LinearLayout root contains three ImageViews, an inner
 * LinearLayout, two TextViewBrandon labels and an androidx Toolbar. inflate builds the tree and
 * calls bind, which looks up each child by id and throws, naming the first missing id. The root is
 * exposed twice, through getRoot and through the public root field, and both refer to the same
 * view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnQrClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCenterView;

  /**
   * Holds the same LinearLayout object that getRoot returns, not a separately found child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextViewBrandon scanBarcode;

  @NonNull
  public final ImageView showScreens;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBrandon txtUserName;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnQrClose,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llCenterView, @NonNull LinearLayout root,
      @NonNull TextViewBrandon scanBarcode, @NonNull ImageView showScreens,
      @NonNull Toolbar toolbar, @NonNull TextViewBrandon txtUserName) {
    this.rootView = rootView;
    this.btnQrClose = btnQrClose;
    this.ivQrCode = ivQrCode;
    this.llCenterView = llCenterView;
    this.root = root;
    this.scanBarcode = scanBarcode;
    this.showScreens = showScreens;
    this.toolbar = toolbar;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_qr_close;
      ImageView btnQrClose = ViewBindings.findChildViewById(rootView, id);
      if (btnQrClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCenterView;
      LinearLayout llCenterView = ViewBindings.findChildViewById(rootView, id);
      if (llCenterView == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because findChildViewById searches only descendants
      // and would never find the root itself. This step therefore cannot take the error path, and
      // a non-LinearLayout root throws a ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scanBarcode;
      TextViewBrandon scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.showScreens;
      ImageView showScreens = ViewBindings.findChildViewById(rootView, id);
      if (showScreens == null) {
        break missingId;
      }

      // R.id.toolbar is a single app-wide integer, and the partner-promotion binding resolves it
      // as a ToolbarContent. The class expected here is androidx Toolbar, so whatever this layout
      // declares under that id must be compatible with it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextViewBrandon txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so the rootView and root fields end
      // up referring to one and the same object.
      return new ActivityQrCodeBinding((LinearLayout) rootView, btnQrClose, ivQrCode, llCenterView,
          root, scanBarcode, showScreens, toolbar, txtUserName);
    }
    // The error path is reached only by a break, so id names the first child in declaration order
    // that was not found, for example iv_qr_code when both it and toolbar are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
