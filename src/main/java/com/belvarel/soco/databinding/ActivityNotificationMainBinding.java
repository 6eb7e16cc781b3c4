/*
 * Binds the views of the activity_notification_main layout to typed final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each required child by ID
 * in a fixed order. It wraps the three included layouts (empty view, notification popup, read-all
 * row) in their own binding classes, then constructs the instance. A lookup that returns null ends
 * the search, and the exception names that ID. The resulting object only holds references; it
 * keeps no other state, and the views stay owned by the hierarchy that contains them.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class ActivityNotificationMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Unlike the list layout's binding, the root is not
   * also published as a public field here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSections;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imagePresnan;

  @NonNull
  public final AppCompatImageView imageSettingsIcon;

  /**
   * The three include fields hold nested bindings, not views. Their inner children are reached as,
   * for example, includeEmptyView followed by that binding's own field.
   */
  @NonNull
  public final NotificationEmptyViewBinding includeEmptyView;

  @NonNull
  public final NotificationMsgDisplayBinding includeNotifPopup;

  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final LinearLayout linearEvent;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearPresnan;

  @NonNull
  public final LinearLayout linearPromo;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView textEventCount;

  @NonNull
  public final TextView textInfoCount;

  @NonNull
  public final TextView textPresanan;

  @NonNull
  public final TextView textPresananCount;

  @NonNull
  public final TextView textPromoCount;

  @NonNull
  public final TextView textTitleNotif;

  @NonNull
  public final View viewLineTop;

  /**
   * Private so that every instance comes from bind, after all twenty-one child references have
   * been found non-null.
   */
  private ActivityNotificationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSections, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imagePresnan,
      @NonNull AppCompatImageView imageSettingsIcon,
      @NonNull NotificationEmptyViewBinding includeEmptyView,
      @NonNull NotificationMsgDisplayBinding includeNotifPopup,
      @NonNull ViewReadAllNotificationBinding includeReadNotif, @NonNull LinearLayout linearEvent,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearPresnan,
      @NonNull LinearLayout linearPromo, @NonNull RecyclerView recyclerMain,
      @NonNull RelativeLayout relativeTop, @NonNull TextView textEventCount,
      @NonNull TextView textInfoCount, @NonNull TextView textPresanan,
      @NonNull TextView textPresananCount, @NonNull TextView textPromoCount,
      @NonNull TextView textTitleNotif, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.constraintSections = constraintSections;
    this.errorView = errorView;
    this.imageBack = imageBack;
    this.imagePresnan = imagePresnan;
    this.imageSettingsIcon = imageSettingsIcon;
    this.includeEmptyView = includeEmptyView;
    this.includeNotifPopup = includeNotifPopup;
    this.includeReadNotif = includeReadNotif;
    this.linearEvent = linearEvent;
    this.linearInfo = linearInfo;
    this.linearPresnan = linearPresnan;
    this.linearPromo = linearPromo;
    this.recyclerMain = recyclerMain;
    this.relativeTop = relativeTop;
    this.textEventCount = textEventCount;
    this.textInfoCount = textInfoCount;
    this.textPresanan = textPresanan;
    this.textPresananCount = textPresananCount;
    this.textPromoCount = textPromoCount;
    this.textTitleNotif = textTitleNotif;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params. The returned root must be added to a
   * window or container by the caller.
   */
  @NonNull
  public static ActivityNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when present, only shapes the root's layout params. A true attachToParent needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent, which is the view
    // bind expects. Attaching then happens through addView.
    View root = inflater.inflate(R.layout.activity_notification_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in the order written below and returns the binding only if none
   * is null. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityNotificationMainBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at a break it holds the ID of the first missing view. For
    // example, if image_presnan is absent, the three lookups after constraint_sections, errorView
    // and image_back stop there, and the exception names image_presnan.
    int id;
    // The label gives every null check a single exit to the throw below. The block itself always
    // ends by returning, so the throw runs only after a break.
    missingId: {
      id = R.id.constraint_sections;
      ConstraintLayout constraintSections = ViewBindings.findChildViewById(rootView, R.id.constraint_sections);
      if (constraintSections == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.image_back);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_presnan;
      AppCompatImageView imagePresnan = ViewBindings.findChildViewById(rootView, R.id.image_presnan);
      if (imagePresnan == null) {
        break missingId;
      }

      id = R.id.image_settings_icon;
      AppCompatImageView imageSettingsIcon = ViewBindings.findChildViewById(rootView, R.id.image_settings_icon);
      if (imageSettingsIcon == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // Each include is checked for presence first and only then wrapped by its binding's bind. A
      // missing include therefore breaks with its own ID, such as include_empty_view, rather than
      // reaching the nested bind.
      NotificationEmptyViewBinding binding_includeEmptyView = NotificationEmptyViewBinding.bind(includeEmptyView);

      id = R.id.include_notif_popup;
      View includeNotifPopup = ViewBindings.findChildViewById(rootView, R.id.include_notif_popup);
      if (includeNotifPopup == null) {
        break missingId;
      }
      // The popup include uses the same binding class as the notification_msg_display include of
      // the list layout, so both screens expose the same inner fields.
      NotificationMsgDisplayBinding binding_includeNotifPopup = NotificationMsgDisplayBinding.bind(includeNotifPopup);

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, R.id.include_read_notif);
      if (includeReadNotif == null) {
        break missingId;
      }
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.linear_event;
      LinearLayout linearEvent = ViewBindings.findChildViewById(rootView, R.id.linear_event);
      if (linearEvent == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, R.id.linear_info);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_presnan;
      LinearLayout linearPresnan = ViewBindings.findChildViewById(rootView, R.id.linear_presnan);
      if (linearPresnan == null) {
        break missingId;
      }

      id = R.id.linear_promo;
      LinearLayout linearPromo = ViewBindings.findChildViewById(rootView, R.id.linear_promo);
      if (linearPromo == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, R.id.recycler_main);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, R.id.relative_top);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_event_count;
      TextView textEventCount = ViewBindings.findChildViewById(rootView, R.id.text_event_count);
      if (textEventCount == null) {
        break missingId;
      }

      id = R.id.text_info_count;
      TextView textInfoCount = ViewBindings.findChildViewById(rootView, R.id.text_info_count);
      if (textInfoCount == null) {
        break missingId;
      }

      id = R.id.text_presanan;
      TextView textPresanan = ViewBindings.findChildViewById(rootView, R.id.text_presanan);
      if (textPresanan == null) {
        break missingId;
      }

      id = R.id.text_presanan_count;
      TextView textPresananCount = ViewBindings.findChildViewById(rootView, R.id.text_presanan_count);
      if (textPresananCount == null) {
        break missingId;
      }

      id = R.id.text_promo_count;
      TextView textPromoCount = ViewBindings.findChildViewById(rootView, R.id.text_promo_count);
      if (textPromoCount == null) {
        break missingId;
      }

      id = R.id.text_title_notif;
      TextView textTitleNotif = ViewBindings.findChildViewById(rootView, R.id.text_title_notif);
      if (textTitleNotif == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, R.id.view_line_top);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root is cast here only; earlier lookups treat it as a plain View.
      return new ActivityNotificationMainBinding((ConstraintLayout) rootView, constraintSections,
          errorView, imageBack, imagePresnan, imageSettingsIcon, binding_includeEmptyView,
          binding_includeNotifPopup, binding_includeReadNotif, linearEvent, linearInfo,
          linearPresnan, linearPromo, recyclerMain, relativeTop, textEventCount, textInfoCount,
          textPresanan, textPresananCount, textPromoCount, textTitleNotif, viewLineTop);
    }
    // getResourceName converts the int ID left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
