/*
 * Exposes the bottom_sheet_my_qrcode layout as typed fields: a RelativeLayout root, two images
 * (btnImgClose and ivQrCode), the LinearLayout llCenterView and two text views, mySocoId and
 * txtUserName. Either inflate overload builds the hierarchy and passes the root to bind, which
 * also works on a view inflated elsewhere. bind checks the five IDs in a fixed order and throws,
 * naming the first one missing, so every field of a returned object is set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomSheetMyQrcodeBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not looked up by ID; it is the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImgClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCenterView;

  /**
   * Resolved from the ID my_soco_id; the field name is that ID in camel case.
   */
  @NonNull
  public final TextView mySocoId;

  @NonNull
  public final TextView txtUserName;

  private BottomSheetMyQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnImgClose, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llCenterView, @NonNull TextView mySocoId,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnImgClose = btnImgClose;
    this.ivQrCode = ivQrCode;
    this.llCenterView = llCenterView;
    this.mySocoId = mySocoId;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root, then attaches it by hand below
    // only if asked.
    View root = inflater.inflate(R.layout.bottom_sheet_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMyQrcodeBinding bind(@NonNull View rootView) {
    // Holds the ID being tested; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnImgClose;
      ImageView btnImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btnImgClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      // Only the view is bound here; this code puts no image into ivQrCode.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCenterView;
      LinearLayout llCenterView = ViewBindings.findChildViewById(rootView, id);
      if (llCenterView == null) {
        break missingId;
      }

      id = R.id.my_soco_id;
      TextView mySocoId = ViewBindings.findChildViewById(rootView, id);
      if (mySocoId == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new BottomSheetMyQrcodeBinding((RelativeLayout) rootView, btnImgClose, ivQrCode,
          llCenterView, mySocoId, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/ivQrCode if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
