/*
 * Binds the voucher QR bottom sheet layout by the same path: inflate builds
 * R.layout.bottomsheet_voucher_qr and passes the root to bind. bind looks up fourteen required
 * views by id in a fixed order and hands them, with the root, to the private constructor. A
 * missing id stops bind with a NullPointerException naming that id, so any binding that exists
 * holds every view. Fields are final, are set once and expose the views directly, including the
 * app's ErrorView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class BottomsheetVoucherQrBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout once every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImgClose;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final Button btnUsed;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final RelativeLayout contentLay;

  /**
   * Typed as the app's ErrorView; the layout must create that class for this id, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout llCenterView;

  @NonNull
  public final TextView mySocoId;

  @NonNull
  public final LinearLayout pointLay;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView txtDecs;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; the constructor only
   * stores the references.
   */
  private BottomsheetVoucherQrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnImgClose, @NonNull RelativeLayout btnLayout, @NonNull Button btnUsed,
      @NonNull LinearLayout codeLayout, @NonNull RelativeLayout contentLay,
      @NonNull ErrorView errorView, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout llCenterView, @NonNull TextView mySocoId,
      @NonNull LinearLayout pointLay, @NonNull TextView tvGoBack, @NonNull TextView tvPoint,
      @NonNull TextView tvQrCode, @NonNull TextView txtDecs) {
    this.rootView = rootView;
    this.btnImgClose = btnImgClose;
    this.btnLayout = btnLayout;
    this.btnUsed = btnUsed;
    this.codeLayout = codeLayout;
    this.contentLay = contentLay;
    this.errorView = errorView;
    this.ivQrCode = ivQrCode;
    this.llCenterView = llCenterView;
    this.mySocoId = mySocoId;
    this.pointLay = pointLay;
    this.tvGoBack = tvGoBack;
    this.tvPoint = tvPoint;
    this.tvQrCode = tvQrCode;
    this.txtDecs = txtDecs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetVoucherQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetVoucherQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root view; attaching, if
    // asked for, happens next through addView.
    View root = inflater.inflate(R.layout.bottomsheet_voucher_qr, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetVoucherQrBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so the
    // code after the block reports the first missing view in this order. For example, if btnUsed
    // and tvPoint are both absent, btnUsed is named.
    missingId: {
      id = R.id.btnImgClose;
      // The generic lookup casts to ImageView on assignment, so a view of an unrelated class with
      // this id throws ClassCastException instead of being treated as missing.
      ImageView btnImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btnImgClose == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnUsed;
      Button btnUsed = ViewBindings.findChildViewById(rootView, id);
      if (btnUsed == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCenterView;
      RelativeLayout llCenterView = ViewBindings.findChildViewById(rootView, id);
      if (llCenterView == null) {
        break missingId;
      }

      id = R.id.my_soco_id;
      TextView mySocoId = ViewBindings.findChildViewById(rootView, id);
      if (mySocoId == null) {
        break missingId;
      }

      id = R.id.point_lay;
      LinearLayout pointLay = ViewBindings.findChildViewById(rootView, id);
      if (pointLay == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.txt_decs;
      TextView txtDecs = ViewBindings.findChildViewById(rootView, id);
      if (txtDecs == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new BottomsheetVoucherQrBinding((RelativeLayout) rootView, btnImgClose, btnLayout,
          btnUsed, codeLayout, contentLay, errorView, ivQrCode, llCenterView, mySocoId, pointLay,
          tvGoBack, tvPoint, tvQrCode, txtDecs);
    }
    // The resources come from the root view, so the name is resolved against the context the
    // layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
