/*
 * Binds the alert dialog layout, rooted in a FrameLayout, to typed fields for its OK button,
 * shield image and message text. inflate builds the view tree from dialog_alert_review and
 * delegates to bind. bind finds the three children by id in turn and throws, naming the missing
 * id, as soon as one lookup comes back null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DialogAlertReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final AppCompatImageView imageShield;

  @NonNull
  public final TextView textAlertMessage;

  private DialogAlertReviewBinding(@NonNull FrameLayout rootView, @NonNull Button buttonOk,
      @NonNull AppCompatImageView imageShield, @NonNull TextView textAlertMessage) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.imageShield = imageShield;
    this.textAlertMessage = textAlertMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView below handles the attach case; a null parent
    // with attachToParent true has no parent to add to.
    View root = inflater.inflate(R.layout.dialog_alert_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_shield;
      AppCompatImageView imageShield = ViewBindings.findChildViewById(rootView, id);
      if (imageShield == null) {
        break missingId;
      }

      id = R.id.text_alert_message;
      TextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the root came from this layout; any other root type throws
      // ClassCastException here instead.
      return new DialogAlertReviewBinding((FrameLayout) rootView, buttonOk, imageShield,
          textAlertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name of the last id
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
