/*
 * Wraps the message card layout in typed references. inflate loads the layout, and bind checks for
 * the image, text and close views under the CardView root, throwing a NullPointerException that
 * names the first one not found. The card itself is the root, so cardView and getRoot return the
 * same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentMessageDisplayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; bind fills both from one cast of the passed view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  @NonNull
  public final ImageView ivClose;

  private FragmentMessageDisplayBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView does any attaching, so bind always receives
    // the inflated card, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_message_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // cardView is taken from the root before any lookup, so a root that is not a CardView fails
    // with a ClassCastException before any missing-view check.
    missingId: {
      // RESOURCE IS A CARD VIEW, AVOID NULL CHECK!
      CardView cardView = (CardView) rootView;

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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new FragmentMessageDisplayBinding((CardView) rootView, cardView, errorImage,
          errorTextMessage, ivClose);
    }
    // Reached only through a break, with id holding the first view, in the order error_image,
    // error_text_message, ivClose, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
