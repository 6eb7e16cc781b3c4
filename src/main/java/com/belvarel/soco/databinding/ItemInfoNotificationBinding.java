/*
 * Binds the item_info_notification layout, giving typed access to its action button, icon, three
 * text views, a divider view and an included sub-layout. bind looks up each child by id in a fixed
 * order, wraps the included view in its own ViewReadAllNotificationBinding, and reuses the root as
 * infoLayout. The first absent view stops the chain, and its resource name goes into a
 * NullPointerException. The inflate methods only create the layout and delegate to bind, so both
 * paths run the same checks.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemInfoNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final AppCompatImageView imageIconNotif;

  /**
   * Binding for the included layout, nested so callers reach its views through this field instead
   * of a plain View.
   */
  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView textHeadNotif;

  @NonNull
  public final TextView textNotificationDescription;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewLine;

  private ItemInfoNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull AppCompatImageView imageIconNotif,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView textHeadNotif,
      @NonNull TextView textNotificationDescription, @NonNull TextView textTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageIconNotif = imageIconNotif;
    this.includeReadNotif = includeReadNotif;
    this.infoLayout = infoLayout;
    this.textHeadNotif = textHeadNotif;
    this.textNotificationDescription = textNotificationDescription;
    this.textTime = textTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
    // is added afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.image_icon_notif;
      AppCompatImageView imageIconNotif = ViewBindings.findChildViewById(rootView, id);
      if (imageIconNotif == null) {
        break missingId;
      }

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (includeReadNotif == null) {
        break missingId;
      }
      // The include's own bind runs its own checks. A view missing inside the included layout
      // therefore fails there, with that binding's message, even when every outer lookup so far
      // has succeeded.
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      // infoLayout is not looked up. It is the root cast to ConstraintLayout, so it and getRoot
      // refer to the same object.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.text_head_notif;
      TextView textHeadNotif = ViewBindings.findChildViewById(rootView, id);
      if (textHeadNotif == null) {
        break missingId;
      }

      id = R.id.text_notification_description;
      TextView textNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDescription == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInfoNotificationBinding((ConstraintLayout) rootView, buttonAction,
          imageIconNotif, binding_includeReadNotif, infoLayout, textHeadNotif,
          textNotificationDescription, textTime, viewLine);
    }
    // id holds whichever lookup ran last, which is the one that came back null. For example, a
    // missing text_time reports text_time even though the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
