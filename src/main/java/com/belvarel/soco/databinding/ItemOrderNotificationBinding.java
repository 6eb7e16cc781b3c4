/*
 * Binds the inflated item_order_notification layout, whose root is a ConstraintLayout, to typed
 * fields for its action button, two images, three texts, a divider view and a nested binding for
 * an included sub-layout. inflate delegates to bind, which resolves each child by id in turn and
 * constructs the binding only when all are found, else it throws naming the first absent id. The
 * included sub-layout is bound through ViewReadAllNotificationBinding.bind, so its views are
 * reached through includeReadNotif instead of separate lookups. constraintItem is not a separate
 * child but the root itself.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  /**
   * Same object as rootView and getRoot(); bind performs no lookup for it.
   */
  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final AppCompatImageView imageEventIcon;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Holds a binding rather than a View; the included layout's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textNotificationHeadline;

  @NonNull
  public final View viewLine;

  private ItemOrderNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull ConstraintLayout constraintItem,
      @NonNull AppCompatImageView imageEventIcon, @NonNull ImageView imageProduct,
      @NonNull ViewReadAllNotificationBinding includeReadNotif, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textNotificationHeadline,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.constraintItem = constraintItem;
    this.imageEventIcon = imageEventIcon;
    this.imageProduct = imageProduct;
    this.includeReadNotif = includeReadNotif;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textNotificationHeadline = textNotificationHeadline;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, comes back for bind; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_order_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the thrown message
    // always names the first missing child in this order.
    missingId: {
      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for; a root of any other type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout constraintItem = (ConstraintLayout) rootView;

      id = R.id.image_event_icon;
      AppCompatImageView imageEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventIcon == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.include_read_notif;
      // Looked up as a plain View because only the nested bind that follows gives it a type.
      View includeReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (includeReadNotif == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view; any exception
      // it throws for its own missing children is not caught here and leaves this method as is.
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_notification_headline;
      TextView textNotificationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationHeadline == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemOrderNotificationBinding((ConstraintLayout) rootView, buttonAction,
          constraintItem, imageEventIcon, imageProduct, binding_includeReadNotif, textDate,
          textDescription, textNotificationHeadline, viewLine);
    }
    // Reached only by a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
