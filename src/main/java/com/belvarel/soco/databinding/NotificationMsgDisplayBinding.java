/*
 * Binds the notification_msg_display layout, a CardView root containing a close image, an error
 * image and an error message text. bind takes a root either from inflate or from an existing tree
 * and checks the three child IDs in order. It returns a holder in which cardView and getRoot both
 * give the root card. A missing child ends binding with a NullPointerException that names its
 * resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class NotificationMsgDisplayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  private NotificationMsgDisplayBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView crossImg, @NonNull AppCompatImageView errorImage,
      @NonNull TextViewBrandon errorTextMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.crossImg = crossImg;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMsgDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMsgDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand only when asked means the inflater always returns the card itself,
    // which bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_msg_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMsgDisplayBinding bind(@NonNull View rootView) {
    // The root card is exposed as cardView too. Casting it first means a wrong root type fails
    // before any child lookup.
    CardView cardView = (CardView) rootView;

    int id;
    // The lookups run in the order cross_img, error_image, error_text_message. If cross_img is
    // found but error_image is not, id still holds error_image when the block breaks, and that
    // name goes into the message.
    missingId: {
      id = R.id.cross_img;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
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

      return new NotificationMsgDisplayBinding((CardView) rootView, cardView, crossImg, errorImage,
          errorTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
