/*
 * Binds the notification_empty_view layout, a ConstraintLayout root with an image and two text
 * views. inflate creates the tree and hands it to bind. bind resolves notificationImage, textInfo
 * and textMessage in that order and, only when all three exist, builds the holder whose final
 * fields give direct access to them. The first absent ID stops the search and is reported by name
 * in a NullPointerException.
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

public final class NotificationEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textMessage;

  private NotificationEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView notificationImage, @NonNull TextView textInfo,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.textInfo = textInfo;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps one path for both cases. The
    // returned view is always the layout root, never the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.notification_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationEmptyViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error code after it can still read the last
    // ID tried.
    int id;
    missingId: {
      id = R.id.notificationImage;
      AppCompatImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new NotificationEmptyViewBinding((ConstraintLayout) rootView, notificationImage,
          textInfo, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
