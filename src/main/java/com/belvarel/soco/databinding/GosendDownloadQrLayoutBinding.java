/*
 * Binds a layout rooted at a ConstraintLayout and exposes typed references to its three text views
 * and two image views. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and builds the binding only if every view is found. On the first missing id it throws a
 * NullPointerException naming that resource. The root is stored twice, as the private rootView and
 * as downloadQrLayout, so both fields hold the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GosendDownloadQrLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind also passes it in as
   * downloadQrLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final ConstraintLayout downloadQrLayout;

  @NonNull
  public final TextView goSendLogoTv;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView nomorPesananText;

  @NonNull
  public final AppCompatImageView qrCodeImageview;

  @NonNull
  public final AppCompatImageView sociollaLogo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private GosendDownloadQrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTv, @NonNull ConstraintLayout downloadQrLayout,
      @NonNull TextView goSendLogoTv, @NonNull TextView logo, @NonNull TextView nomorPesananText,
      @NonNull AppCompatImageView qrCodeImageview, @NonNull AppCompatImageView sociollaLogo) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.downloadQrLayout = downloadQrLayout;
    this.goSendLogoTv = goSendLogoTv;
    this.logo = logo;
    this.nomorPesananText = nomorPesananText;
    this.qrCodeImageview = qrCodeImageview;
    this.sociollaLogo = sociollaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static GosendDownloadQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GosendDownloadQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent, when given, only supplies the
    // root's layout params. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.gosend_download_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GosendDownloadQrLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      // The root itself is bound here, not a child. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout downloadQrLayout = (ConstraintLayout) rootView;

      id = R.id.go_send_logo_tv;
      TextView goSendLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (goSendLogoTv == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nomorPesananText;
      TextView nomorPesananText = ViewBindings.findChildViewById(rootView, id);
      if (nomorPesananText == null) {
        break missingId;
      }

      id = R.id.qr_code_imageview;
      AppCompatImageView qrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageview == null) {
        break missingId;
      }

      id = R.id.sociolla_logo;
      AppCompatImageView sociollaLogo = ViewBindings.findChildViewById(rootView, id);
      if (sociollaLogo == null) {
        break missingId;
      }

      return new GosendDownloadQrLayoutBinding((ConstraintLayout) rootView, codeTv,
          downloadQrLayout, goSendLogoTv, logo, nomorPesananText, qrCodeImageview, sociollaLogo);
    }
    // Turns the numeric id into its resource name for the message. For example, if only the
    // R.id.logo lookup returned null, the message names the logo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
