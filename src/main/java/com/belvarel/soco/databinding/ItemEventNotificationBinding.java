/*
 * Wraps one inflated notification row so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the row from
 * R.layout.item_event_notification and hands the root to bind, which resolves every required child
 * once and fails fast with an exception naming the first absent id. The fields are set once at
 * construction and all point into the single view tree held by rootView, so a holder can keep the
 * binding for as long as it keeps that row. eventLayout is the root itself, and includeReadNotif
 * is a nested binding over the included sub-layout.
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

public final class ItemEventNotificationBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * Same object as rootView, since bind casts the root rather than looking up a separate child.
   */
  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final AppCompatImageView imageEventIcon;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Binding for the included sub-layout, built by passing the view found under include_read_notif
   * to ViewReadAllNotificationBinding.bind.
   */
  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final LinearLayout linearTimer;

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
   * Private so instances come only from bind, which has already checked that each view is present;
   * the constructor itself just stores the references.
   */
  private ItemEventNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull ConstraintLayout eventLayout,
      @NonNull AppCompatImageView imageEventIcon, @NonNull ImageView imageNotification,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull LinearLayout linearTimer, @NonNull TextView textDate, @NonNull TextView textEndsIn,
      @NonNull TextView textNotificationDescription, @NonNull TextView textNotificationHeadline,
      @NonNull TextView textTimer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.eventLayout = eventLayout;
    this.imageEventIcon = imageEventIcon;
    this.imageNotification = imageNotification;
    this.includeReadNotif = includeReadNotif;
    this.linearTimer = linearTimer;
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

  /**
   * Inflates with no parent, so the root has no container to take layout params from and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemEventNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it; attaching is done by hand below, so bind always
    // runs on the bare root.
    View root = inflater.inflate(R.layout.item_event_notification, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed; if only text_date is absent, id equals R.id.text_date and the message
      // names that entry.
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout; because this
      // comes after the card_image lookup, a row missing card_image reports that id first.
      ConstraintLayout eventLayout = (ConstraintLayout) rootView;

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
      // The nested bind runs only after include_read_notif is known to exist, and any exception it
      // raises propagates out of this method.
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.linear_timer;
      LinearLayout linearTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearTimer == null) {
        break missingId;
      }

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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so eventLayout and rootView hold the same reference.
      return new ItemEventNotificationBinding((ConstraintLayout) rootView, cardImage, eventLayout,
          imageEventIcon, imageNotification, binding_includeReadNotif, linearTimer, textDate,
          textEndsIn, textNotificationDescription, textNotificationHeadline, textTimer, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/text_timer, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so inflate callers see the same failure
    // type as bind callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
