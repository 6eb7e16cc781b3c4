/*
 * Binds a ConstraintLayout-rooted layout of six required child views, among them a Button, several
 * image views and a TextViewBrandon title. Either inflate overload produces a detached tree, or
 * one attached when asked, and passes it to bind. bind looks up each child by id in declaration
 * order and builds the binding only when all six exist. Callers then reach the views through the
 * public final fields and reach the root through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutShareQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ImageView imageBgQr;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final ImageView lineUp;

  @NonNull
  public final TextViewBrandon textTitle;

  private LayoutShareQrBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDownload,
      @NonNull ImageView imageBgQr, @NonNull AppCompatImageView imageClose,
      @NonNull ImageView imageQr, @NonNull ImageView lineUp, @NonNull TextViewBrandon textTitle) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.imageBgQr = imageBgQr;
    this.imageClose = imageClose;
    this.imageQr = imageQr;
    this.lineUp = lineUp;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while the parent still supplies layout
    // params. Because addView is called below, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareQrBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run from button_download to text_title, and the first null ends the block with id
      // left at that view's id. For example, with image_close missing the message names
      // image_close, and image_qr, line_up and text_title are never looked up.
      id = R.id.button_download;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.image_bg_qr;
      ImageView imageBgQr = ViewBindings.findChildViewById(rootView, id);
      if (imageBgQr == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_qr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.line_up;
      ImageView lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The generic lookup casts the found view to TextViewBrandon, so a view of another class
      // with this id throws ClassCastException here.
      TextViewBrandon textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutShareQrBinding((ConstraintLayout) rootView, buttonDownload, imageBgQr,
          imageClose, imageQr, lineUp, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
