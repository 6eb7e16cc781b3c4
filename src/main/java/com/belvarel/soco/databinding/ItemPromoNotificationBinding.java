/*
 * Wraps one inflated item_promo_notification layout and holds typed references to its child views,
 * so callers can set them without repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and hands the root to bind, and bind can also be called directly on an
 * existing view. bind resolves every child by id in a fixed order. It either returns a fully
 * populated instance or throws, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemPromoNotificationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; promoLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final AppCompatImageView imageEventIcon;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Holds the binding of the included layout, not the raw included view, so that layout's children
   * are reached through this nested object.
   */
  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final LinearLayout linearTimer;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEndsIn;

  @NonNull
  public final TextView textNotificationDescription;

  @NonNull
  public final TextView textNotificationHeadline;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null.
   */
  private ItemPromoNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull AppCompatImageView imageEventIcon,
      @NonNull ImageView imageNotification, @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull LinearLayout linearTimer, @NonNull ConstraintLayout promoLayout,
      @NonNull TextView textDate, @NonNull TextView textEndsIn,
      @NonNull TextView textNotificationDescription, @NonNull TextView textNotificationHeadline,
      @NonNull TextView textTimer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imageEventIcon = imageEventIcon;
    this.imageNotification = imageNotification;
    this.includeReadNotif = includeReadNotif;
    this.linearTimer = linearTimer;
    this.promoLayout = promoLayout;
    this.textDate = textDate;
    this.textEndsIn = textEndsIn;
    this.textNotificationDescription = textNotificationDescription;
    this.textNotificationHeadline = textNotificationHeadline;
    this.textTimer = textTimer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies LayoutParams for
    // the root, and attaching is done separately below so that bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_promo_notification, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A missing view breaks out of this labeled block, skipping the return, and falls through to
    // the exception with id still set to the view that failed; lookups stop at the first missing
    // view, so only that one is reported.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.image_event_icon;
      AppCompatImageView imageEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventIcon == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (includeReadNotif == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding right after its null check, before the
      // remaining lookups run.
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.linear_timer;
      LinearLayout linearTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearTimer == null) {
        break missingId;
      }

      // promoLayout is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout promoLayout = (ConstraintLayout) rootView;

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_ends_in;
      TextView textEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (textEndsIn == null) {
        break missingId;
      }

      id = R.id.text_notification_description;
      TextView textNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDescription == null) {
        break missingId;
      }

      id = R.id.text_notification_headline;
      TextView textNotificationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationHeadline == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPromoNotificationBinding((ConstraintLayout) rootView, cardImage,
          imageEventIcon, imageNotification, binding_includeReadNotif, linearTimer, promoLayout,
          textDate, textEndsIn, textNotificationDescription, textNotificationHeadline, textTimer,
          viewLine);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, if
    // text_date is absent, the lookups before it succeed, id is R.id.text_date, and the message
    // ends with id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
