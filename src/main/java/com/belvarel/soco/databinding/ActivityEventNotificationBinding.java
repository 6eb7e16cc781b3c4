/*
 * Binds the activity_event_notification layout, a ConstraintLayout, to typed fields. Two of these
 * fields are bindings of included layouts rather than plain views. bind looks up each ID in order
 * and wraps each include's root through that include's own bind method. Any ID that cannot be
 * found raises an exception naming it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityEventNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NotificationEmptyViewBinding includeEmptyView;

  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final RecyclerView recyclerEvent;

  @NonNull
  public final ToolbarContent toolbarTop;

  private ActivityEventNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull NotificationEmptyViewBinding includeEmptyView,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull RecyclerView recyclerEvent, @NonNull ToolbarContent toolbarTop) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeEmptyView = includeEmptyView;
    this.includeReadNotif = includeReadNotif;
    this.recyclerEvent = recyclerEvent;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the root of this layout, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_event_notification, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      // The include is found by its include ID as a plain View, and only its root is needed before
      // handing it to the nested binding.
      View includeEmptyView = ViewBindings.findChildViewById(rootView, R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before recycler_event and toolbar_top are looked up, so any exception
      // it throws propagates out of this method before those IDs are checked.
      NotificationEmptyViewBinding binding_includeEmptyView = NotificationEmptyViewBinding.bind(includeEmptyView);

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, R.id.include_read_notif);
      if (includeReadNotif == null) {
        break missingId;
      }
      // The nested binding is stored in the field in place of the raw view, so the include's
      // contents are reached through includeReadNotif.
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.recycler_event;
      RecyclerView recyclerEvent = ViewBindings.findChildViewById(rootView, R.id.recycler_event);
      if (recyclerEvent == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      ToolbarContent toolbarTop = ViewBindings.findChildViewById(rootView, R.id.toolbar_top);
      if (toolbarTop == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEventNotificationBinding((ConstraintLayout) rootView, errorView,
          binding_includeEmptyView, binding_includeReadNotif, recyclerEvent, toolbarTop);
    }
    // id still holds the failed ID. For example, if the errorView and both includes resolve but
    // recycler_event does not, the message names recycler_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
