/*
 * Binds the views of the activity_notification_list layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each required child by ID, wraps the included
 * notification_msg_display view in a NotificationMsgDisplayBinding, and builds the instance only
 * once every lookup has succeeded. The first ID that is not found stops the lookups and is named
 * in a NullPointerException. After construction, every field keeps the reference it was given and
 * is only read.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object as mainLayout, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextViewBrandon notificationLabel;

  /**
   * Holds a nested binding for the included layout rather than a plain view, so the include's own
   * children are reached through that binding's fields.
   */
  @NonNull
  public final NotificationMsgDisplayBinding notificationMsgDisplay;

  @NonNull
  public final TextViewBrandon textEvent;

  @NonNull
  public final TextViewBrandon textInfo;

  @NonNull
  public final TextViewBrandon textPesanan;

  @NonNull
  public final TextViewBrandon textPromosi;

  @NonNull
  public final ToggleButton toggleEvent;

  @NonNull
  public final ToggleButton toggleInfo;

  @NonNull
  public final ToggleButton togglePesanan;

  @NonNull
  public final ToggleButton togglePromosi;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewEvent;

  @NonNull
  public final View viewPesanan;

  @NonNull
  public final View viewPromosi;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private ActivityNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout mainLayout, @NonNull TextViewBrandon notificationLabel,
      @NonNull NotificationMsgDisplayBinding notificationMsgDisplay,
      @NonNull TextViewBrandon textEvent, @NonNull TextViewBrandon textInfo,
      @NonNull TextViewBrandon textPesanan, @NonNull TextViewBrandon textPromosi,
      @NonNull ToggleButton toggleEvent, @NonNull ToggleButton toggleInfo,
      @NonNull ToggleButton togglePesanan, @NonNull ToggleButton togglePromosi,
      @NonNull ToolbarContent toolbar, @NonNull View view, @NonNull View view2,
      @NonNull View viewEvent, @NonNull View viewPesanan, @NonNull View viewPromosi) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.notificationLabel = notificationLabel;
    this.notificationMsgDisplay = notificationMsgDisplay;
    this.textEvent = textEvent;
    this.textInfo = textInfo;
    this.textPesanan = textPesanan;
    this.textPromosi = textPromosi;
    this.toggleEvent = toggleEvent;
    this.toggleInfo = toggleInfo;
    this.togglePesanan = togglePesanan;
    this.togglePromosi = togglePromosi;
    this.toolbar = toolbar;
    this.view = view;
    this.view2 = view2;
    this.viewEvent = viewEvent;
    this.viewPesanan = viewPesanan;
    this.viewPromosi = viewPromosi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation, and attaching is done separately
   * below. attachToParent set to true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself rather
    // than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns the binding only when all are found.
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null the break leaves id naming that
    // view. For example, if toggle_info is missing, the lookups stop there, the later ones never
    // run, and the message names toggle_info.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. A successful
    // pass never leaves the block normally, because the block ends in a return.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // No lookup is made here; the root itself serves as mainLayout, since findChildViewById
      // searches only the root's descendants.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.notification_label;
      TextViewBrandon notificationLabel = ViewBindings.findChildViewById(rootView, R.id.notification_label);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notification_msg_display;
      View notificationMsgDisplay = ViewBindings.findChildViewById(rootView, R.id.notification_msg_display);
      if (notificationMsgDisplay == null) {
        break missingId;
      }
      // The included view's root is handed to its own binding class, and the field stores that
      // binding instead of the raw view.
      NotificationMsgDisplayBinding binding_notificationMsgDisplay = NotificationMsgDisplayBinding.bind(notificationMsgDisplay);

      id = R.id.textEvent;
      TextViewBrandon textEvent = ViewBindings.findChildViewById(rootView, R.id.textEvent);
      if (textEvent == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextViewBrandon textInfo = ViewBindings.findChildViewById(rootView, R.id.text_info);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textPesanan;
      TextViewBrandon textPesanan = ViewBindings.findChildViewById(rootView, R.id.textPesanan);
      if (textPesanan == null) {
        break missingId;
      }

      id = R.id.textPromosi;
      TextViewBrandon textPromosi = ViewBindings.findChildViewById(rootView, R.id.textPromosi);
      if (textPromosi == null) {
        break missingId;
      }

      id = R.id.toggle_event;
      ToggleButton toggleEvent = ViewBindings.findChildViewById(rootView, R.id.toggle_event);
      if (toggleEvent == null) {
        break missingId;
      }

      id = R.id.toggle_info;
      ToggleButton toggleInfo = ViewBindings.findChildViewById(rootView, R.id.toggle_info);
      if (toggleInfo == null) {
        break missingId;
      }

      id = R.id.toggle_pesanan;
      ToggleButton togglePesanan = ViewBindings.findChildViewById(rootView, R.id.toggle_pesanan);
      if (togglePesanan == null) {
        break missingId;
      }

      id = R.id.toggle_promosi;
      ToggleButton togglePromosi = ViewBindings.findChildViewById(rootView, R.id.toggle_promosi);
      if (togglePromosi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_event;
      View viewEvent = ViewBindings.findChildViewById(rootView, R.id.view_event);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.view_pesanan;
      View viewPesanan = ViewBindings.findChildViewById(rootView, R.id.view_pesanan);
      if (viewPesanan == null) {
        break missingId;
      }

      id = R.id.view_promosi;
      View viewPromosi = ViewBindings.findChildViewById(rootView, R.id.view_promosi);
      if (viewPromosi == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and the same object goes in as mainLayout.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView, errorView, layout,
          mainLayout, notificationLabel, binding_notificationMsgDisplay, textEvent, textInfo,
          textPesanan, textPromosi, toggleEvent, toggleInfo, togglePesanan, togglePromosi, toolbar,
          view, view2, viewEvent, viewPesanan, viewPromosi);
    }
    // Reached only through a break. getResourceName turns the recorded int ID into its resource
    // name, so the message reads like "Missing required view with ID: …:id/toggle_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
