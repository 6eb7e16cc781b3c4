/*
 * Gives typed access to a popup error card layout: a card with an error image, a message text, a
 * close icon and an undo text, under a LinearLayout root. inflate creates the hierarchy and
 * delegates to bind. bind looks up the five children in declaration order and returns an instance
 * only when all are found; otherwise it throws naming the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutPopupErrorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView errorImage;

  /**
   * Declared with the app's own TextViewBrandon type, so the view with this ID must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextViewBrandon errorTextMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textUndo;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument for
   * null.
   */
  private LayoutPopupErrorCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ImageView ivClose, @NonNull TextView textUndo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.ivClose = ivClose;
    this.textUndo = textUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static LayoutPopupErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null if attachToParent is true, since it is used for
    // addView below.
    View root = inflater.inflate(R.layout.layout_popup_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupErrorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order: if, say, both cardView and text_undo are missing, the
      // message names only cardView's ID.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      // The cast is needed because rootView arrives as a plain View; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutPopupErrorCardBinding((LinearLayout) rootView, cardView, errorImage,
          errorTextMessage, ivClose, textUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
